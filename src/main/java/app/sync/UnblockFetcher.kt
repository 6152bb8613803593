/*
 * Asks the API to lift the block on targetUserId using the stored ONETIME_KEY and reports the
 * outcome through loadingLiveData. The reply is tokenized the same way as in FlagFetcher:
 * tab-separated pieces go to ReplyParser.splitInto and build one flat list whose first token is
 * the status. SUCCESS posts BlockResult(false), FAILED posts its second token as the error, and
 * anything else, or a thrown call, posts a generic or network error.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.BlockResult
import app.dto.ErrorState
import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

class UnblockFetcher(
    private val scope: CoroutineScope,
    private val repository: DetailViewModel,
    private val targetUserId: Int
) {
    suspend fun run() {
        runCatching {
            // When the key is absent, the !! throws inside runCatching, so onFailure posts the
            // network error.
            val uid = repository.prefs.getString(
                repository.myApplication,
                "ONETIME_KEY"
            )!!
            repository.repository.api.releaseUserBlock(uid, targetUserId)
        }.onSuccess { responseObject ->
            val info = responseObject.body() as String?
            val infoList = mutableListOf<String>()
            if (!TextUtils.isEmpty(info) && info != null) {
                for (x in info.split("\t")) {
                    ReplyParser.splitInto(x, "||", "\n", infoList)
                }
            }
            // Unlike FlagFetcher, a lone SUCCESS token is enough to count as success here.
            if (infoList.isNotEmpty() && infoList[0] == "SUCCESS") {
                repository.loadingLiveData.postValue(ResultEvent(
                    BlockResult(false
                    )
                ))
            } else if (infoList.isNotEmpty() && infoList[0] == "FAILED") {
                // A lone FAILED token falls back to the common error string.
                val errorMessage = infoList.getOrElse(1) { repository.myApplication.getString(R.string.error_common) }
                repository.loadingLiveData.postValue(ErrorEvent(
                    ErrorState(errorMessage, false)
                ))
            } else {
                // This is reached for a null or empty body and for any unrecognised first token.
                val errorMessage = repository.myApplication.getString(R.string.error_common)
                repository.loadingLiveData.postValue(ErrorEvent(
                    ErrorState(errorMessage, false)
                ))
            }
        }.onFailure { throwable ->
            Logger.log("M1 unblock", "onFailure: " + throwable.message)
            val errorText = repository.myApplication.getString(R.string.error_network)
            repository.loadingLiveData.postValue(ErrorEvent(
                ErrorState(errorText, false)
            ))
        }
    }
}
