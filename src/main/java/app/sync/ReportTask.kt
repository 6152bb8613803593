/*
 * Reports a user through sendWarning with the stored one-time key and posts the outcome to
 * viewModel.cache. SUCCESS posts a ReportResult event, and every other outcome posts an
 * ErrorEvent.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ReportResult
import app.dto.ResultEvent
import util.PrefsHelper

suspend fun reportTask(
    viewModel: DetailViewModel,
    userCDToReport: Int) {

    runCatching {

        val onetimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")

        viewModel.repository.api.sendWarning(onetimeKey,userCDToReport)

    }.onSuccess { response ->

        val rows = mutableListOf<String>()

        // Split the tab-separated body into rows
        response.body()?.takeIf { it.isNotEmpty() }?.split("\t")?.forEach {
            // ReplyParser splits the tab pieces further into one flat list, so the status and the
            // message are rows[0] and rows[1].
            ReplyParser.splitInto(it,"||","\n",rows)
        }

        if (rows.isNotEmpty() && rows[0] == "SUCCESS") {

            viewModel.cache.postValue(ResultEvent( ReportResult() ))

        }
        else if (rows.isNotEmpty() && rows[0] == "FAILED") {

            // Uses the second row as the message.
            viewModel.cache.postValue(ErrorEvent(ErrorState(
                rows.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)
            ))
        }
        else {

            // Any other first row, or a null or empty body, shows the common error.
            val errMessage = viewModel.myApplication.getString(R.string.error_common)

            viewModel.cache.postValue(ErrorEvent(ErrorState(
                errMessage, false)
            ))

        }

    }.onFailure { e ->

        val errByValue = "M1 report"
        Logger.error("onFailure: ", e.message, errByValue)

        // Only a thrown exception leads here, and it shows the network error rather than the
        // common one.
        val errMessage = viewModel.myApplication.getString(R.string.error_network)

        viewModel.cache.postValue(ErrorEvent(ErrorState(
            errMessage, false)
        ))

    }

}
