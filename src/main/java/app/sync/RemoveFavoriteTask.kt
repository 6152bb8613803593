/*
 * Asks the server to drop a user from favorites using the stored one-time key. It then posts to
 * viewModel.cache either a ResultEvent on SUCCESS or an ErrorEvent carrying the server's message,
 * the common message or the network message.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.FavoriteResult
import app.dto.ResultEvent
import util.PrefsHelper

suspend fun removeFavoriteTask(
    viewModel: DetailViewModel,
    userCDToRemove: Int) {

    runCatching {

        // The one-time key is read from preferences on each call and sent along with the user
        // code.
        val onetimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")

        viewModel.repository.api.removeFavorite(onetimeKey,userCDToRemove)

    }.onSuccess { response ->

        val rows = mutableListOf<String>()

        // Split the tab-separated body into rows
        response.body()?.takeIf { it.isNotEmpty() }?.split("\t")?.forEach {
            ReplyParser.splitInto(it,"||","\n",rows)
        }

        if (rows.isNotEmpty() && rows[0] == "SUCCESS") {

            viewModel.cache.postValue(ResultEvent( FavoriteResult(1, false, true) ))

        }
        else if (rows.isNotEmpty() && rows[0] == "FAILED") {

            // For FAILED, the second row is the message: rows [FAILED, text] shows text, while a
            // lone FAILED row falls back to the common error.
            viewModel.cache.postValue(ErrorEvent(ErrorState(
                rows.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)
            ))
        }
        else {

            // Any other first row, or a null or empty body, gets the common error.
            val errMessage = viewModel.myApplication.getString(R.string.error_common)

            viewModel.cache.postValue(ErrorEvent(ErrorState(
                errMessage, false)
            ))

        }

    }.onFailure { e ->

        val errByValue = "M1 removeFavorite"
        Logger.error("onFailure: ", e.message, errByValue)

        // Only a thrown exception reaches here and shows the network error instead.
        val errMessage = viewModel.myApplication.getString(R.string.error_network)

        viewModel.cache.postValue(ErrorEvent(ErrorState(
            errMessage, false)
        ))

    }

}
