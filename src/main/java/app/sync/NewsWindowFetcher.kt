package app.sync

import util.Logger
import android.text.TextUtils
import app.dto.NewsWindow
import app.dto.ResultEvent
import util.PrefsHelper

/** Asks the server whether there is news for the user; the news window opens when there is. */
class NewsWindowFetcher(private val newsStore: PushTokenViewModel) {

    suspend fun fetch() {
        runCatching {
            val uToken = PrefsHelper.getString(newsStore.myApplication, "ONETIME_KEY")
            newsStore.repository.api.checkInformations(uToken)
        }.onSuccess { response ->
            val resultString = response.body()
            val resultList: ArrayList<String> = arrayListOf()
            if (!TextUtils.isEmpty(resultString) && resultString != null) {
                // "SUCCESS\tcount": tabs, "||" and newlines all act as separators, as for the banner.
                resultString.split("\t").forEach { rowList ->
                    rowList.split("||", "\n").forEach {
                        resultList.add(it)
                    }
                }
            }
            val hasNews = resultList.size == 2 && resultList[0] == "SUCCESS" && (resultList[1].toIntOrNull() ?: 0) > 0
            newsStore.stateLiveData.postValue(ResultEvent(NewsWindow(hasNews)))
        }.onFailure {
            Logger.log("${PushTokenViewModel::class.java.simpleName} checkInformations", it.message)
        }
    }
}
