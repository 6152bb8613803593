/*
 * Registers the user by sending the stored UID and attribution values, the Android ID and the OS
 * release to createUser. It reports the outcome through viewModel.cache as a ResultEvent or an
 * ErrorEvent.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.os.Build
import android.provider.Settings
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.RegistrationResult
import app.dto.ResultEvent
import util.PrefsHelper

suspend fun registerUserTask(
    viewModel: PrefsViewModel,
    sexCd: Int,
    nickName: String?,
    age: Int,
    address: String?
) {

    runCatching {

        val uidVal = PrefsHelper.getString(viewModel.myApplication, "UID")
        // A missing Android ID is sent as an empty string rather than null.
        val androidIdVal = Settings.Secure.getString(viewModel.myApplication.contentResolver,Settings.Secure.ANDROID_ID)?:""
        val appsflyerMediaSource = PrefsHelper.getString(viewModel.myApplication, "APPSFLYER_MEDIA_SOURCE")
        val appsflyerCampaign = PrefsHelper.getString(viewModel.myApplication, "APPSFLYER_CAMPAIGN")
        val osVersion = Build.VERSION.RELEASE

        viewModel.repository.api.createUser(
            uidVal,
            sexCd,
            androidIdVal,
            nickName,
            age,
            address,
            "JP",
            "0.0",
            "0.0",
            "",
            appsflyerMediaSource,
            appsflyerCampaign,
            osVersion)

    }.onSuccess { response ->

        val rows = mutableListOf<String>()

        // Split the tab-separated body into rows
        response.body()?.takeIf { it.isNotEmpty() }?.split("\t")?.forEach {
            // ReplyParser splits each tab piece further into one shared, flat rows list, so
            // rows[0] is the status checked below.
            ReplyParser.splitInto(it,"||","\n",rows)
        }

        // A null or empty body yields no rows and falls through to the common error.
        if (rows.isNotEmpty() && rows[0] == "SUCCESS") {
            // On success, 2 is stored under USER_REGIST_CD before the result event is posted.
            PrefsHelper.putInt(2,viewModel.myApplication,"USER_REGIST_CD")
            viewModel.cache.postValue(ResultEvent( RegistrationResult() ))
        }
        else {

            val errMessage = viewModel.myApplication.getString(R.string.error_common)

            viewModel.cache.postValue(ErrorEvent(ErrorState(
                errMessage, false)
            ))

        }

    }.onFailure { e ->

        val errByValue = "I0 registration"
        Logger.error("onFailure ", e.message, errByValue)

        // A thrown exception posts the network error, while a reply that is not SUCCESS gets the
        // common error above.
        val errMessage = viewModel.myApplication.getString(R.string.error_network)

        viewModel.cache.postValue(ErrorEvent(ErrorState(
            errMessage, false)
        ))

    }

}
