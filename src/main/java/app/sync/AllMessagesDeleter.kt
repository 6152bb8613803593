/*
 * Deletes each message in the current articleStatus list whose messageType is 2 and which is not a
 * favorite, then posts a DeleteMessageResult to sendStatus.
 */
package app.sync

import app.dto.DeleteMessageResult
import app.dto.ResultEvent

class AllMessagesDeleter(private val manager: MessageViewModel) {
    suspend fun run() {
        manager.articleStatus.value?.let { messageList ->
            for (messageObject in messageList) {
                if (messageObject.messageType == 2 && !messageObject.isFavorite) {
                    manager.deleteSingleMessage(messageObject)
                }
            }
        }
        // This is posted even when the list was null or nothing was deleted.
        manager.sendStatus.postValue(ResultEvent(DeleteMessageResult()))
    }
}
