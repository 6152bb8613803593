/*
 * Fetches a message using the stored one-time key and the given timestamp. It splits the reply
 * body into one flat list of fields and posts either an Information result or an error event on
 * the view model's messages LiveData. A thrown exception posts the network error text. A reply
 * that starts with FAILED, or an empty reply, posts an error with the reply's own text or the
 * common error text.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.Information
import app.dto.ResultEvent
import util.Logger
import util.PrefsHelper

class InformationLoader(
    private val repository: MessageViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val app = repository.myApplication
        runCatching {
            val onetimeKey = PrefsHelper.getString(app, "ONETIME_KEY")
            repository.client.api.getMessage(onetimeKey,timestamp,3, 0)
        }.onSuccess { response ->
            val body = response.body()
            val parts = mutableListOf<String>()
            if (!TextUtils.isEmpty(body) && body != null) {
                // Each tab-separated chunk goes to ReplyParser.splitInto with the "||" and newline
                // separators, and all chunks add to the same parts list.
                body.split("\t").forEach { part ->
                    ReplyParser.splitInto(part, "||", "\n", parts)
                }
            }
            when {
                parts.isNotEmpty() && parts[0] == "FAILED" -> {
                    // If the FAILED reply has no second field, the common error text is used
                    // instead.
                    val message = parts.getOrElse(1) { repository.myApplication.getString(R.string.error_common) }
                    repository.messages.postValue(ErrorEvent(ErrorState(message, false)))
                }
                parts.isNotEmpty() -> {
                    // A successful reply is read by position: the fourth field is the message and
                    // the fifth is its date time.
                    val message = parts[3]
                    val messageDateTime = parts[4]
                    repository.messages.postValue(ResultEvent(Information().apply{
                        this.message = message
                        this.messageDateTime = messageDateTime
                    }))
                }
                else -> {
                    val message = app.getString(R.string.error_common)
                    repository.messages.postValue(ErrorEvent(ErrorState(message, false)))
                }
            }
        }.onFailure { e ->
            Logger.error("onFailure ", e.message, "c0 getInformation")
            val message = app.getString(R.string.error_network)
            repository.messages.postValue(ErrorEvent(ErrorState(message, false)))
        }
    }
}
