/*
 * Sends the push token with the stored one-time key and saves it under FCM_TOKEN only when the
 * reply's first row is SUCCESS; nothing is posted to the view model.
 */
package app.sync

import util.Logger
import util.ReplyParser
import util.PrefsHelper

suspend fun sendFcmTokenTask(viewModel: PushTokenViewModel, fcmToken: String) {

    runCatching {

        val onetimeKey = PrefsHelper.getString(viewModel.getApplication(), "ONETIME_KEY")

        viewModel.repository.api.registNotification(onetimeKey, fcmToken)

    }.onSuccess { response ->

        val rows = mutableListOf<String>()

        // Split the tab-separated body into rows
        response.body()?.takeIf { it.isNotEmpty() }?.split("\t")?.forEach {
            ReplyParser.splitInto(it,"||","\n",rows)
        }

        if (rows.isNotEmpty() && rows[0] == "SUCCESS") {

            PrefsHelper.putString(viewModel.getApplication(),"FCM_TOKEN",fcmToken)

        }

    }.onFailure { e ->

        val errByValue = "J sendFcmToken"
        // Failures are only logged, so FCM_TOKEN keeps its previous value.
        Logger.error("", e.message, errByValue)

    }

}
