/*
 * Fetches board categories with the stored one-time key and parses the reply into rows. If the
 * first row is FAILED, its message goes to stateLiveData. Otherwise every row is mapped to a
 * BbsCategory, the list is posted to resultLiveData, and then EmptyEvent is posted to
 * stateLiveData.
 */
package app.sync

import net.melvodex.R
import app.dto.BbsCategory
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import util.ReplyParser
import util.Logger

suspend fun BoardViewModel.categoriesLoader() {
    runCatching {
        val auth = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.getCategories(auth)
    }.onSuccess { response ->
        val result = ReplyParser.parseRows(response.body())
        if (result.isNotEmpty() && result[0][0] == "FAILED") {
            stateLiveData.postValue(ErrorEvent(ErrorState(result[0].getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
        } else {
            // Each row is read as id then name, so ["12","News"] gives BbsCategory("News", 12); an
            // empty id, or one with any non-digit such as "-3", becomes 0.
            val displayCategories = result.map {
                BbsCategory(
                    it[1],
                    if (it[0].isNotEmpty() && it[0].all { char -> char.isDigit() }) {
                        it[0].toInt()
                    } else {
                        0
                    }
                )
            }
            resultLiveData.postValue(displayCategories)
            stateLiveData.postValue(EmptyEvent)
        }
    }.onFailure { t ->
        Logger.error(
            "onFailure: ",
            t.message,
            "l getyCategories"
        )
        stateLiveData.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_network), false)))
    }
}
