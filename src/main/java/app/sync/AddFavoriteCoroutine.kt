/*
 * Requests a favorite for targetUserId and turns the tab-separated reply into one event on cache:
 * a ResultEvent for SUCCESS, an ErrorEvent otherwise, and a network-error string when the request
 * throws.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.ErrorState
import app.dto.FavoriteResult
import net.melvodex.R
import android.text.TextUtils
import java.util.ArrayList

suspend fun DetailViewModel.AddFavoriteCoroutine(targetUserId: Int) {
    runCatching {
        val token = prefs.getString(myApplication, "ONETIME_KEY")
        repository.api.registFavorite(token, targetUserId)
    }.onSuccess { wrapper ->
        val s = wrapper.body()
        val arrayList = ArrayList<String>()
        // A null or empty body leaves the list empty, which leads to the else branch. Each "||"
        // becomes a newline, so "FAILED\tBad||id" yields ["FAILED", "Bad\nid"].
        if (!TextUtils.isEmpty(s) && s != null) {
            for (item in s.split("\t")) {
                arrayList.add(item.replace("||", "\n"))
            }
        }
        when {
            arrayList.isNotEmpty() && arrayList[0] == "SUCCESS" -> {
                val result = FavoriteResult(2, true, false)
                cache.postValue(ResultEvent(result))
            }
            arrayList.isNotEmpty() && arrayList[0] == "FAILED" -> {
                // A FAILED reply without a second field falls back to error_common.
                cache.postValue(ErrorEvent(ErrorState(arrayList.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
            }
            else -> {
                cache.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
            }
        }
    }.onFailure { t ->
        val tag = "M1"
        val message = " addFavorite"
        val errorMessage = "onFailure: " + t.message

        cache.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_network), false)))
    }
}
