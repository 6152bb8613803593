/*
 * Sends the crossing on/off flag as 1 or 0 with the stored one-time key and parses the
 * tab-separated reply into tokens. A SUCCESS token persists the flag under USER_CROSSING_ENABLE
 * and posts a CrossingEnableResult. Any other reply, or a thrown exception, posts a non-fatal
 * ErrorEvent to helper.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import app.dto.CrossingEnableResult
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import util.Logger

suspend fun PostSubmitViewModel.crossingFlagUpdater(enable: Boolean) {
    val enableInt = if (enable) 1 else 0
    runCatching {
        val auth = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.changeCrossingFlag(auth, enableInt)
    }.onSuccess { response ->
        val body = response.body()
        val result = arrayListOf<String>()
        if (!body.isNullOrEmpty()) {
            body.split("\t").onEach {
                ReplyParser.splitInto(it, "||", "\n", result)
            }
        }
        if (result.isNotEmpty() && result[0] == "SUCCESS") {
            // The preference is written only on SUCCESS, before the event is posted, so the stored
            // flag never changes on a failed or unreadable reply.
            preferences.putBoolean(myApplication, "USER_CROSSING_ENABLE", enable)
            helper.postValue(ResultEvent(CrossingEnableResult(enable)))
        } else {
            // A FAILED reply carries its message as the second token.
            val message = if (result.isNotEmpty() && result[0] == "FAILED") {
                result.getOrElse(1) { myApplication.getString(R.string.error_common) }
            } else {
                myApplication.getString(R.string.error_common)
            }
            helper.postValue(
                ErrorEvent(ErrorState(message, false))
            )
        }
    }.onFailure { t ->
        Logger.error(
            "onFailure ",
            t.message,
            "t0 crossingChangeFlag"
        )
        // Failures of the key read or the call use error_network rather than any server message.
        helper.postValue(
            ErrorEvent(
                ErrorState(
                    myApplication.getString(R.string.error_network),
                    false
                )
            )
        )
    }
}
