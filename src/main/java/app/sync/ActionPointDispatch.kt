package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.ErrorEvent
import app.dto.ErrorState
import util.CoroutineUtils
import util.Logger
import util.PrefsHelper

/* Dispatcher Coroutines Section */
suspend fun actionPointDispatch(repository: ListViewModel, type: Int): Unit = withContext(Dispatchers.IO) {
    runCatching {
        val token = PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")
        repository.repository.service.getActionPoint(token, type)
    }.onSuccess { value ->
        val responseList = CoroutineUtils.parseList(value.data)
        // Index 1 is read only after index 0 equals "SUCCESS", so a one-element response throws
        // here.
        if (responseList.isNotEmpty() && responseList[0] == "SUCCESS" && CoroutineUtils.isNumeric(responseList[1])) {
            // Only types 0 and 3 update a value; other types succeed silently with nothing posted.
            when (type) {
                0 -> repository.heightLiveData.value = responseList[1].toInt()
                3 -> repository.attachmentLiveData.value = responseList[1].toInt()
            }
        }
        else if (responseList.isNotEmpty() && responseList[0] == "FAILED") {
            // On "FAILED" the second element is the server's message for the user.
            repository.userLiveData.value = ErrorEvent(ErrorState(responseList[1], false))
        }
        else {
            // An empty response or one with a non-numeric value falls back to the common error.
            repository.userLiveData.value = ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_common), false))
        }
    }.onFailure { t ->
        val funcName: String = "C0" + " getActionPoint"
        Logger.logError("onFailure: ", t.message, funcName, TAG, MESSAGE)
        repository.userLiveData.value = ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_common), false))
    }
}

private const val TAG = "tag"
private const val MESSAGE = "message"
