/*
 * Sends the device's ANDROID_ID and this app's package name to inspectSelfTransition. Each reply
 * row then becomes an IntroduceApplication of two or three trimmed fields. Only a thrown exception
 * becomes an error event; any reply, including FAILED, ends in a ResultEvent.
 */
package app.sync

import net.melvodex.R
import android.provider.Settings
import app.dto.IntroduceApplication
import app.dto.IntroduceApplications
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import util.Logger
import util.ReplyParser

/**
 * Fetches the package destinations for this install and posts them on stateLiveData.
 */
class SelfPackageLoader(
    private val repository: ConfigViewModel
) {
    suspend operator fun invoke() {
        val app = repository.myApplication
        runCatching {
            // If ANDROID_ID is missing, an empty string is sent instead of null.
            val androidId = Settings.Secure.getString(
                app.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
            val packageName = app.packageName
            repository.repository.api.inspectSelfTransition(1, androidId, packageName)
        }.onSuccess { response ->
            val parts = ReplyParser.parseRows(response.body())

            val destinations = mutableListOf<IntroduceApplication>()
            // A FAILED or empty reply leaves the list empty, so observers receive an empty
            // IntroduceApplications rather than an error.
            if (parts.isNotEmpty() && parts[0][0] != "FAILED") {
                // Each row is read for at least two fields; when it has only two, the third value
                // is an empty string.
                parts.forEach { part ->
                    destinations.add(
                        IntroduceApplication(
                            part[0].trim(),
                            part[1].trim(),
                            if (part.size > 2) part[2].trim() else ""
                        )
                    )
                }
            }
            repository.stateLiveData.postValue(ResultEvent(IntroduceApplications(ArrayList(destinations))))
        }.onFailure { e ->
            Logger.error("onFailure ", e.message, "R0 getSelfPackageDestination")
            val message = app.getString(R.string.error_network)
            repository.stateLiveData.postValue(
                ErrorEvent(ErrorState(message, false)))
        }
    }
}
