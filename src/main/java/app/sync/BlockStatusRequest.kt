/*
 * Sends a block request with the stored one-time key and decides the outcome from the first parsed
 * chunk of the reply body. SUCCESS becomes a BlockResult(true), FAILED becomes its server message,
 * and anything else becomes a common error, each posted to cache.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.BlockResult
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent

/**
 * Asks the server to block the given user, then posts the outcome to cache.
 */
suspend fun DetailViewModel.BlockStatusRequest(targetUserId: Int) {
    val result = runCatching {
        val key = prefs.getString(myApplication, "ONETIME_KEY")
        repository.api.blockUser(key, targetUserId)
    }
    result.onSuccess {
        val rawString = it.body()
        val chunks: MutableList<String> = ArrayList()
        // A null or empty body leaves chunks empty, which falls through to the common error
        // branch.
        if (!TextUtils.isEmpty(rawString) && rawString != null) {
            // the response is tab-separated; every field is split further into chunks
            for (item in rawString.split("\t")) {
                // Chunks from every field are appended to one list in order, so chunks[0] comes
                // from the first field.
                ReplyParser.splitInto(item, "||", "\n", chunks)
            }
        }
        if (chunks.isNotEmpty() && chunks[0] == "SUCCESS") {
            val blocked = BlockResult(true)
            cache.postValue(ResultEvent(blocked))
        } else if (chunks.isNotEmpty() && chunks[0] == "FAILED") {
            // A FAILED reply with no second chunk falls back to the common error text.
            val string = chunks.getOrElse(1) { myApplication.getString(R.string.error_common) }
            cache.postValue(ErrorEvent(ErrorState(string, false)))
        } else {
            val string = myApplication.getString(R.string.error_common)
            cache.postValue(ErrorEvent(ErrorState(string, false)))
        }
    }
    // Any thrown exception, including one from reading the key, is logged and posted with the
    // network error text.
    result.onFailure {
        val simpleName = "M1"
        Logger.log(simpleName + " block", "onFailure: " + it.message)
        val string = myApplication.getString(R.string.error_network)
        cache.postValue(ErrorEvent(ErrorState(string, false)))
    }
}
