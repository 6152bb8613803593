package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.MessageThread

/**
 * Runs MessageDeleter on the IO dispatcher so the network call stays off the caller's thread.
 */
class MessageDeleteLauncher(
    private val repository: MessageViewModel,
    private val request: MessageThread
) {
    suspend operator fun invoke() {
        // A new MessageDeleter is built for each invoke, so nothing carries over between calls.
        withContext(Dispatchers.IO) { MessageDeleter(repository, request).invoke() }
    }
}
