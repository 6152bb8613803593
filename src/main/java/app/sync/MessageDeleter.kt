/*
 * Asks the API to delete the request's message by id and type, using the stored one-time key. The
 * outcome is reported on the view model's sendStatus LiveData. The reply body is split on tabs,
 * and each chunk is fed to ReplyParser.splitInto to build one flat field list. An empty list or a
 * leading FAILED field posts an error event. Any other reply posts an empty DeleteMessageResult. A
 * thrown exception posts the network error text.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.DeleteMessageResult
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.MessageThread
import app.dto.ResultEvent
import util.PrefsHelper
import util.Logger

class MessageDeleter(
    private val repository: MessageViewModel,
    private val request: MessageThread
) {
    suspend operator fun invoke() {
        val app = repository.myApplication
        runCatching {
            val onetimeKey = PrefsHelper.getString(app, "ONETIME_KEY")
            repository.client.api.deleteMessages(onetimeKey, request.messageId, request.messageType)
        }.onSuccess { response ->
            val body = response.body()
            val parts = mutableListOf<String>()
            if (!TextUtils.isEmpty(body) && body != null) {
                body.split("\t").forEach { part ->
                    ReplyParser.splitInto(part, "||", "\n", parts)
                }
            }
            when {
                // This check comes first so that the parts[0] test in the next branch never runs
                // on an empty list.
                parts.isEmpty() -> {
                    val message = app.getString(R.string.error_common)
                    repository.sendStatus.postValue(
                        ErrorEvent(ErrorState(message, false)))
                }
                parts[0] == "FAILED" -> {
                    val message = parts.getOrElse(1) { app.getString(R.string.error_common) }
                    repository.sendStatus.postValue(
                        ErrorEvent(ErrorState(message, false)))
                }
                else -> {
                    repository.sendStatus.postValue(ResultEvent(DeleteMessageResult()))
                }
            }
        }.onFailure { e ->
            Logger.error("onFailure ", e.message, "c0 deleteMessage")
            val message = app.getString(R.string.error_network)
            repository.sendStatus.postValue(
                ErrorEvent(ErrorState(message, false)))
        }
    }
}
