/*
 * Runs AllMessagesDeleter on the IO dispatcher and suspends the caller until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllMessagesDeleteLauncher(private val manager: MessageViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { AllMessagesDeleter(manager).run() }
    }
}
