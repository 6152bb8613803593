/*
 * Calls inspectNothing with 1 when forced and 0 otherwise, turns the reply body into tokens and
 * posts either an Inspection or an ErrorEvent to stateLiveData. The body is cut on tabs, and each
 * piece goes to ReplyParser.splitInto with the separators shown, which appends to one flat token
 * list. The first token picks the outcome: SUCCESS with a payload, FAILED with an optional
 * message, or anything else.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.ErrorState
import app.dto.Inspection
import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

class FlagFetcher(
    private val scope: CoroutineScope,
    private val repository: ConfigViewModel,
    private val forced: Boolean
) {
    suspend fun run() {
        runCatching {
            repository.repository.api.inspectNothing(if (forced) 1 else 0)
        }.onSuccess { responseObject ->
            val info = responseObject.body()
            val infoList = mutableListOf<String>()
            // A null or empty body leaves the list empty, which ends in the common error branch.
            if (!TextUtils.isEmpty(info) && info != null) {
                for (x in info.split("\t")) {
                    ReplyParser.splitInto(x, "||", "\n", infoList)
                }
            }
            // On "SUCCESS" the second token is the payload; a lone "SUCCESS" token is a common
            // error.
            if (infoList.size > 1 && infoList[0] == "SUCCESS") {
                // For example, the tokens ["SUCCESS", " abc "] post Inspection("abc").
                val accessInfo = infoList[1].trim()
                repository.stateLiveData.postValue(ResultEvent(
                    Inspection(accessInfo
                    )
                ))
            } else if (infoList.isEmpty() || infoList[0] != "FAILED") {
                val errorMessage = repository.myApplication.getString(R.string.error_common)
                repository.stateLiveData.postValue(ErrorEvent(
                    ErrorState(errorMessage, false)
                ))
            } else {
                // FAILED carries the server's message as its second token, and a lone FAILED falls
                // back to the common error string.
                val errorMessage = infoList.getOrElse(1) { repository.myApplication.getString(R.string.error_common) }
                repository.stateLiveData.postValue(ErrorEvent(
                    ErrorState(errorMessage, false)
                ))
            }
        }.onFailure { throwable ->
            Logger.log("R0 getErrorText", "onFailure " + throwable.message)
            // A call that throws reports the network error, so it stays distinct from reply-level
            // errors.
            val errorText = repository.myApplication.getString(R.string.error_network)
            repository.stateLiveData.postValue(ErrorEvent(
                ErrorState(errorText, false)
            ))
        }
    }
}
