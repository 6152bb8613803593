package app.sync

import android.text.TextUtils
import app.dto.BlockResult
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent

/**
 * Asks the server to block the given position, then posts the outcome to commentLiveData.
 */
suspend fun DetailViewModel.BlockStatusRequest(position: Int) {
    val result = runCatching {
        val key = prefsHelper.getString(myApplication, "ONETIME_KEY")
        repository.api.block(key, position)
    }
    result.onSuccess {
        val rawString = it.data
        val chunks: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(rawString) && rawString != null) {
            // the response is tab-separated; every field is split further into chunks
            for (item in rawString.split("\t")) {
                splitInto(item, "||", "\n", chunks)
            }
        }
        // Only the first chunk is checked, so extra fields in a success reply are ignored.
        if (chunks.isNotEmpty() && chunks[0] == "SUCCESS") {
            val blocked = BlockResult(true)
            commentLiveData.setValue(ResultEvent(blocked))
        } else if (chunks.isNotEmpty() && chunks[0] == "FAILED") {
            // A FAILED reply without a second chunk throws here instead of showing a message.
            val string = chunks[1]
            commentLiveData.setValue(ErrorEvent(ErrorState(string, false)))
        } else {
            val string = myApplication.getString(R.string.error_common)
            commentLiveData.setValue(ErrorEvent(ErrorState(string, false)))
        }
    }
    result.onFailure {
        // Any exception from the key lookup or the call is reported as a network error.
        val simpleName = "M1"
        logF(simpleName + " block", "onFailure: " + it.message)
        val string = myApplication.getString(R.string.error_network)
        commentLiveData.setValue(ErrorEvent(ErrorState(string, false)))
    }
}
