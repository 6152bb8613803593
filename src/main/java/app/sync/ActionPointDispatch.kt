/*
 * Fetches a point value on the IO dispatcher using the one-time key stored in preferences, then
 * parses the reply as a flat list. A success reply with a numeric second element is posted to a
 * LiveData chosen by type. A failure reply, any other reply or a thrown exception posts an error
 * event to userLiveData.
 */
package app.sync

import net.melvodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.ErrorEvent
import app.dto.ErrorState
import util.ReplyParser
import util.Logger
import util.PrefsHelper

suspend fun actionPointDispatch(repository: PointViewModel, type: Int): Unit = withContext(Dispatchers.IO) {
    runCatching {
        val token = PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")
        repository.repository.api.getActionPoint(token, type)
    }.onSuccess { value ->
        val responseList = ReplyParser.parseList(value.body())
        // Index 1 is read only after index 0 equals "SUCCESS" and a second element exists.
        if (responseList.size > 1 && responseList[0] == "SUCCESS" && ReplyParser.isNumeric(responseList[1])) {
            // Only types 0 and 3 publish anything; a valid success reply for any other type posts
            // nothing at all.
            when (type) {
                0 -> repository.heightLiveData.postValue(responseList[1].toInt())
                3 -> repository.attachmentLiveData.postValue(responseList[1].toInt())
            }
        }
        else if (responseList.isNotEmpty() && responseList[0] == "FAILED") {
            // A FAILED reply with no message element falls back to the common error text.
            repository.userLiveData.postValue(ErrorEvent(ErrorState(responseList.getOrElse(1) { repository.myApplication.getString(R.string.error_common) }, false)))
        }
        else {
            repository.userLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_common), false)))
        }
    }.onFailure { t ->
        val funcName: String = "C0" + " getActionPoint"
        Logger.error("onFailure: ", t.message, funcName)
        repository.userLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_common), false)))
    }
}

private const val TAG = "tag"
private const val MESSAGE = "message"
