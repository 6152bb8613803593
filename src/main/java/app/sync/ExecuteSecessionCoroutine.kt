/*
 * Sends the secession request with the stored one-time key and the given reason, and reports the
 * outcome as an event on the view model's cache. The reply body is cut on tabs, and each piece is
 * broken on "||" and newlines into one flat list. The first entry of that list chooses the
 * outcome. Anything thrown while reading the key or making the call ends in the network error
 * event.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.SecessionResult
import util.PrefsHelper

suspend fun executeSecessionCoroutine(
    settingsViewModel: SearchStateViewModel,
    reason: Int
) {
    runCatching {
        val onetimeKey = PrefsHelper.getString(settingsViewModel.myApplication, "ONETIME_KEY")
        settingsViewModel.repository.api.executeSecession(onetimeKey, reason)
    }.onSuccess { response ->
        val body = response.body()

        val foundError = arrayListOf<String>()
        // TextUtils.isEmpty already treats null as empty; the explicit null check is what lets the
        // compiler smart-cast body for split.
        if (!TextUtils.isEmpty(body) && body != null) {
            val splitEnters = body.split("\t")
            for (i in splitEnters.indices) {
                ReplyParser.splitInto(splitEnters[i], "||", "\n", foundError)
            }
        }

        when {
            foundError.isNotEmpty() && foundError[0] == "SUCCESS" -> {
                // The stored registration flag is written before the result is posted, so
                // observers of the result find it already set.
                PrefsHelper.putInt(1, settingsViewModel.myApplication, "USER_REGIST_CD")
                settingsViewModel.cache.postValue(ResultEvent(SecessionResult()))
            }
            // A reply holding only "FAILED", with no second entry, falls back to the common error
            // text.
            foundError.isNotEmpty() && foundError[0] == "FAILED" -> {
                settingsViewModel.cache.value =
                    ErrorEvent(ErrorState(foundError.getOrElse(1) { settingsViewModel.myApplication.getString(R.string.error_common) }, false))
            }
            else -> {
                settingsViewModel.cache.value =
                    ErrorEvent(
                        ErrorState(
                            settingsViewModel.myApplication.getString(R.string.error_common),
                            false
                        )
                    )
            }
        }
    }.onFailure { e ->
        Logger.error("onFailure ", e.message, "a1 secessionExecute")
        // Any thrown error reports the network error message.
        settingsViewModel.cache.value =
            ErrorEvent(ErrorState(settingsViewModel.myApplication.getString(R.string.error_network), false))
    }
}
