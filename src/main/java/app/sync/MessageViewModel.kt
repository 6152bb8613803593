/*
 * Holds the message screen's state: the LiveData holders for the message list, the send outcome
 * and the threads, plus paging flags, an API client and a prefs store. The launcher functions in
 * this package read client, keyStore and myApplication from here and post their outcomes back into
 * these holders. Each request reads ONETIME_KEY from the prefs store just before the call.
 * loadMessageId and refreshMessages mark their LiveData Idle before launching, and fetchMessages
 * parses rows on the IO dispatcher and posts them with postValue.
 */
package app.sync

import net.melvodex.R
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.ApiClient
import util.ReplyParser
import util.Logger
import util.PrefsHelper

class MessageViewModel(myApplication: Application) : androidx.lifecycle.AndroidViewModel(myApplication) {

    val myApplication: android.app.Application

    val client: ApiClient
    val keyStore: util.PrefsHelper

    val messages: androidx.lifecycle.MutableLiveData<app.dto.CheckedState?>
    /**
     * Also carries the outcome of SendMessageLauncher, so Idle from loadMessageId and send results
     * share this holder.
     */
    val sendStatus: androidx.lifecycle.MutableLiveData<app.dto.CheckedState?>
    val articleStatus: androidx.lifecycle.MutableLiveData<List<app.dto.MessageThread>?>

    /**
     * Sent as the page argument of every getMessage request; starts at 0.
     */
    var page: Int
    /**
     * Set to true when a fetch returns no rows at all.
     */
    var endReached: Boolean

    /**
     * True from the start of fetchMessages until a result, a FAILED reply or an error has been
     * posted.
     */
    var loading: Boolean




    /**
     * The reply is not inspected and a thrown error is only logged, so callers get nothing back
     * through LiveData.
     */
    suspend fun deleteSingleMessage(message: app.dto.MessageThread) {
        runCatching {
            val onetimeKey = keyStore.getString(myApplication, "ONETIME_KEY")
            client.api.deleteMessages(
                onetimeKey,
                message.messageId,
                message.messageType
            )
        }.onSuccess { response ->

        }.onFailure { e ->
            Logger.error("onFailure ", e.message, "c0" + " deleteSingleMessage")
        }
    }

    fun loadMessageId(userId: Int) {
        // Idle doubles as an in-flight marker, so a second call while a lookup is pending does
        // nothing.
        if (sendStatus.value == app.dto.Idle) return
        // setValue runs synchronously on the calling thread, so a second call made right after
        // this one already sees Idle and returns.
        sendStatus.setValue(app.dto.Idle)
        viewModelScope.launch {
            messageIdLauncher(this@MessageViewModel, userId)
        }
    }

    fun refreshMessages() {
        // Same guard as loadMessageId: a refresh already under way is not started twice.
        if (messages.value == app.dto.Idle) return
        messages.setValue(app.dto.Idle)
        viewModelScope.launch {
            loadMessageThreadsLauncher(this@MessageViewModel)
        }
    }

    /**
     * Unlike the two methods above, this has no in-flight guard; the loading flag is only set,
     * never checked here.
     */
    fun fetchMessages(archive: Long) {
        loading = true
        viewModelScope.launch {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                runCatching {
                    val onetimeKey = keyStore.getString(myApplication, "ONETIME_KEY")
                    client.api.getMessage(onetimeKey, archive, 2, page)
                }.mapCatching { response ->
                    val result = response.body()
                    val entries = ReplyParser.parseRows(result)

                    // When the first row's first field is "FAILED", that row's second field
                    // becomes the error text.
                    if (entries.isNotEmpty() && entries[0][0] == "FAILED") {
                        loading = false
                        messages.postValue(app.dto.ErrorEvent(app.dto.ErrorState(entries[0][1], false)))
                    } else {
                        endReached = entries.isEmpty()

                        // Each row maps fields 0, 2–6 and 8, plus 9 when present, to a Message, so
                        // a row with fewer than nine fields throws inside mapCatching and ends in
                        // the network-error branch; for example, id "123" gives 123 while "12a" or
                        // "" gives 0.
                        val messageList = entries.map { entry ->

                            // Ids that are not purely numeric fall back to 0
                            val threadId = if (entry[0].isNotEmpty() && entry[0].all { ch -> ch.isDigit() }) entry[0].toLong() else 0L
                            // Only the exact string "1" counts as unread, the same test used for
                            // field 8.
                            val unread = entry[2] == "1"

                            app.dto.Message(
                                threadId,
                                unread,
                                entry[3],
                                entry[4],
                                entry[5],
                                entry[6],
                                if (entry.size > 9) entry[9] else "",
                                entry[8] == "1"
                            )
                        }

                        messages.postValue(app.dto.ResultEvent(app.dto.Messages(ArrayList(messageList))))
                        loading = false
                    }
                }.onFailure { e ->
                    Logger.error("onFailure ", e.message, "c0" + " getMessages")
                    // Any exception, whether from the request or from the parsing above, is
                    // reported as a network error.
                    loading = false
                    messages.postValue(app.dto.ErrorEvent(app.dto.ErrorState(myApplication.getString(R.string.error_network), false)))
                }
            }
        }
    }

    companion object {
        const val VERSION: Int = 0
    }

    init {
        this.myApplication = myApplication
        this.client = ApiClient.create()
        // The prefs store is built with a fixed argument of 8.
        this.keyStore = PrefsHelper(8)
        this.messages = androidx.lifecycle.MutableLiveData()
        this.sendStatus = androidx.lifecycle.MutableLiveData()
        this.articleStatus = androidx.lifecycle.MutableLiveData()
        page = 0
        endReached = false
        loading = false
    }
}
