/*
 * Fetches one article on the IO dispatcher and posts either the parsed article or an error event
 * to stateLiveData. The reply body is split on tabs, ReplyParser splits each piece further into
 * one flat list, and the first entry of that list decides which event is posted.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Logger

suspend fun GetArticleLauncher(
    repositoryViewModel: CacheViewModel,
    articleId: Int
) {
    withContext(Dispatchers.IO) {
        runCatching {
            repositoryViewModel.repository.api.getUnauthArticle("ja", articleId)
        }.onSuccess { response ->

            val entries = ArrayList<String>()
            val input = response.body()
            if (!input.isNullOrEmpty()) {
                for (line in input.split("\t")) {
                    ReplyParser.splitInto(line, "||", "\n", entries)
                }
            }

            // A success needs a second entry, which becomes the Article; a lone "SUCCESS" falls
            // through to the common-error branch below, because it is not "FAILED".
            if (entries.size > 1 && entries[0] == "SUCCESS") {
                repositoryViewModel.stateLiveData.postValue(app.dto.ResultEvent(app.dto.Article(entries[1])))
            } else if (entries.isEmpty() || entries[0] != "FAILED") {
                repositoryViewModel.stateLiveData.postValue(app.dto.ErrorEvent(app.dto.ErrorState(repositoryViewModel.myApplication.getString(R.string.error_common), false)))
            } else {
                // Only a "FAILED" reply gets here; its second entry is the text shown, and the
                // common error string is used when it is missing.
                repositoryViewModel.stateLiveData.postValue(app.dto.ErrorEvent(app.dto.ErrorState(entries.getOrElse(1) { repositoryViewModel.myApplication.getString(R.string.error_common) }, false)))
            }
        }.onFailure { e ->
            Logger.error("onFailure: ", e.message, "c getArticle")
            // Any thrown error is shown as a network error.
            repositoryViewModel.stateLiveData.postValue(app.dto.ErrorEvent(app.dto.ErrorState(repositoryViewModel.myApplication.getString(R.string.error_network), false)))
        }
    }
}
