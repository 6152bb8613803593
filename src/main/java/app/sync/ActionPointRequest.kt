/*
 * Fetches an action point number for a target user with the stored one-time key, splits the reply
 * into chunks and posts the number to the LiveData matching type. Server failures, malformed
 * replies and thrown exceptions all post an ErrorEvent to userLiveData instead.
 */
package app.sync

import util.ReplyParser
import util.Logger
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState

/**
 * type picks which LiveData gets the returned number; codes other than 4, 5, 6, 7, 9 and 14 post
 * nothing on success.
 */
suspend fun PointViewModel.ActionPointRequest(type: Int, targetUserId: Int) {
    // runCatching wraps both the preference read and the network call, so an exception from either
    // one goes to onFailure.
    val result = runCatching {
        val key = prefs.getString(myApplication, "ONETIME_KEY")
        repository.api.getActionPointWithTarget(key, type, targetUserId)
    }
    result.onSuccess {
        val chunks: MutableList<String> = ReplyParser.parseList(it.body())
        // Needs at least two chunks, with "SUCCESS" first and a numeric second; for example,
        // ["SUCCESS","12"] with type 4 posts 12 to ageLiveData.
        if (chunks.size > 1 && chunks.get(0) == "SUCCESS" && ReplyParser.isNumeric(chunks.get(1))) {
            if (6 == type) {
                tabLiveData.postValue(chunks.get(1).toInt())
            } else if (7 == type) {
                sexLiveData.postValue(chunks.get(1).toInt())
            } else if (4 == type) {
                ageLiveData.postValue(chunks.get(1).toInt())
            } else if (5 == type) {
                areaLiveData.postValue(chunks.get(1).toInt())
            } else if (9 == type) {
                loadingLiveData.postValue(chunks.get(1).toInt())
            } else if (14 == type) {
                orderLiveData.postValue(chunks.get(1).toInt())
            }
        } else if (chunks.isNotEmpty() && chunks.get(0) == "FAILED") {
            // Errors go to userLiveData whatever type was.
            userLiveData.postValue(ErrorEvent(ErrorState(chunks.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
        } else {
            // Reached on an empty reply, an unknown status, or SUCCESS without a numeric second
            // chunk.
            val string = myApplication.getString(R.string.error_common)
            userLiveData.postValue(ErrorEvent(ErrorState(string, false)))
        }
    }
    // Exceptions are logged with their message and shown as the common error, not the network
    // error.
    result.onFailure {
        val simpleName = "C0"
        Logger.log(simpleName + " getActionPoint", "onFailure: " + it.message)
        val string = myApplication.getString(R.string.error_common)
        userLiveData.postValue(ErrorEvent(ErrorState(string, false)))
    }
}
