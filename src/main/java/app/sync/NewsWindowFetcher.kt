package app.sync

import util.Logger
import app.dto.NewsWindow
import app.dto.ResultEvent
import util.PrefsHelper

/** Asks the server whether there is news for the user; the news window opens when there is. */
class NewsWindowFetcher(private val newsStore: PushTokenViewModel) {

    suspend fun fetch() {
        runCatching {
            newsStore.repository.api.checkInformations(PrefsHelper.getString(newsStore.myApplication, "ONETIME_KEY"))
        }.onSuccess { response ->
            // "SUCCESS\tcount": tabs, "||" and newlines all act as separators, as for the banner.
            val resultList = response.body().orEmpty().split("\t").flatMap { it.split("||", "\n") }
            // Example: "SUCCESS\t3" gives [SUCCESS, 3], so hasNews is true. A count of 0, a
            // non-number or any extra field gives false.
            val hasNews = resultList.size == 2 && resultList[0] == "SUCCESS" && (resultList[1].toIntOrNull() ?: 0) > 0
            newsStore.stateLiveData.postValue(ResultEvent(NewsWindow(hasNews)))
        }.onFailure {
            // Failures are only logged. No state is posted, so observers get no NewsWindow event.
            Logger.log("${PushTokenViewModel::class.java.simpleName} checkInformations", it.message)
        }
    }
}
