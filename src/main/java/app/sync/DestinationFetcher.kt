/*
 * Fetches rows from the API with argument 1, turns each row into an IntroduceApplication and posts
 * the resulting list to stateLiveData as a ResultEvent. If the call itself throws, an ErrorEvent
 * with the network error string is posted instead. No rows, or a first row whose first field is
 * FAILED, still counts as success and posts an empty list.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.IntroduceApplications
import app.dto.ErrorState
import app.dto.IntroduceApplication
import util.Logger
import util.ReplyParser
import net.melvodex.R
import kotlinx.coroutines.CoroutineScope

class DestinationFetcher(
    private val scope: CoroutineScope,
    private val repository: ConfigViewModel
) {
    suspend fun run() {
        // Only the API call is inside runCatching, so an exception thrown while parsing in
        // onSuccess is not caught here.
        runCatching {
            repository.repository.api.inspectOtherTransition(1)
        }.onSuccess { responseObject ->
            val body = responseObject.body()
            val introductionInfoList = ReplyParser.parseRows(body)
            val introduceApplicationList = mutableListOf<IntroduceApplication>()
            if (introductionInfoList.isNotEmpty() && introductionInfoList[0][0] != "FAILED") {
                // Every row must hold at least two fields: package name and message.
                for (i in introductionInfoList.indices) {
                    val packageName = introductionInfoList[i][0].trim()
                    val message = introductionInfoList[i][1].trim()
                    // The third field is optional, so a two-field row gets an empty URL.
                    val applicationUrl = if (introductionInfoList[i].size > 2) {
                        introductionInfoList[i][2].trim()
                    } else ""
                    introduceApplicationList.add(
                        IntroduceApplication(
                        packageName,
                        message,
                        applicationUrl
                    )
                    )
                }
            }
            // ArrayList copies the builder list, and that copy is what gets posted.
            repository.stateLiveData.postValue(ResultEvent(
                IntroduceApplications(ArrayList(introduceApplicationList))
            ))
        }.onFailure { throwable ->
            Logger.log("R0 getOtherPackageDestination", "onFailure " + throwable.message)
            val errorText = repository.myApplication.getString(R.string.error_network)
            repository.stateLiveData.postValue(ErrorEvent(
                ErrorState(errorText, false)
            ))
        }
    }
}
