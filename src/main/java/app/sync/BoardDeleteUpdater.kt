/*
 * Reads the stored one-time key, calls the delete endpoint, and turns the tab-separated reply into
 * one event on helper. The event is a ModifyUserResult when the first token is SUCCESS, and
 * otherwise an ErrorEvent with a non-fatal ErrorState.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import util.Logger

/**
 * Sends the board deletion (boards/delete) and reports success as a ModifyUserResult. Nothing is stored locally.
 */
suspend fun BoardViewModel.boardDeleteUpdater() {
    // Only the key read and the API call are guarded here; an exception raised inside the
    // onSuccess block is not caught by this runCatching.
    runCatching {
        val auth = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.deleteBoard(auth)
    }.onSuccess { response ->
        val body = response.body() as String?
        val result = arrayListOf<String>()
        // A null or empty body leaves result empty, which falls through to the generic error.
        if (!body.isNullOrEmpty()) {
            body.split("\t").onEach {
                ReplyParser.splitInto(it, "||", "\n", result)
            }
        }
        if (result.isNotEmpty() && result[0] == "SUCCESS") {
            helper.postValue(ResultEvent(ModifyUserResult()))
        } else if (result.isNotEmpty() && result[0] == "FAILED") {
            helper.postValue(ErrorEvent(ErrorState(result.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
        } else {
            helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
        }
    }.onFailure { t ->
        Logger.error(
            "onFailure: ",
            t.message,
            "l checkOwned"
        )
        helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_network), false)))
    }
}
