/*
 * Requests a message id for a user and reports it on sendStatus as either a result or an error
 * event. The reply is parsed as one flat list of fields, and its first entry decides the branch. A
 * thrown key read or call becomes the network error.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.MessageIdResult
import util.PrefsHelper

/**
 * Asks the service for the message id of the thread with userId, publishing the outcome on
 * sendStatus.
 */
suspend fun messageIdCoroutine(viewModel: MessageViewModel, userId: Int) {
    // runCatching covers only the key read and the call; the parsing in onSuccess runs outside it.
    runCatching {
        val onetimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
        viewModel.client.api.getMessageId(onetimeKey, userId)
    }.onSuccess { parts ->

        val splitBodyVcs = ReplyParser.parseList(parts.body())

        // A "FAILED" reply carries its message in the second field.
        if (splitBodyVcs.isNotEmpty() && splitBodyVcs[0] == "FAILED") {

            viewModel.sendStatus.postValue(ErrorEvent(ErrorState(splitBodyVcs.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))

        } else if (splitBodyVcs.size > 1 && splitBodyVcs[0] == "SUCCESS" && ReplyParser.isNumeric(splitBodyVcs[1])) {

            // Reached only when the second field is numeric: ["SUCCESS", "42"] posts id 42, while
            // ["SUCCESS"] or ["SUCCESS", "abc"] falls through to the common error.
            viewModel.sendStatus.postValue(ResultEvent(MessageIdResult(splitBodyVcs[1].toLong())))

        } else {

            viewModel.sendStatus.postValue(
                ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_common), false)))
        }

    }.onFailure { e ->
        Logger.error("onFailure ", e.message, "c0 getMessageId")
        viewModel.sendStatus.postValue(
            ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
    }
}
