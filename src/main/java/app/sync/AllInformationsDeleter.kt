/*
 * Deletes each message in the current articleStatus list whose messageType is 3, one call at a
 * time, then posts a DeleteMessageResult to sendStatus.
 */
package app.sync

import app.dto.DeleteMessageResult
import app.dto.ResultEvent

class AllInformationsDeleter(private val manager: MessageViewModel) {
    suspend fun run() {
        manager.articleStatus.value?.let { messageList ->
            for (messageObject in messageList) {
                if (messageObject.messageType == 3) {
                    manager.deleteSingleMessage(messageObject)
                }
            }
        }
        // This is posted even when articleStatus holds null or no message matched.
        manager.sendStatus.postValue(ResultEvent(DeleteMessageResult()))
    }
}
