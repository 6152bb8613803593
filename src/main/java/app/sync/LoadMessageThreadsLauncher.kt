/*
 * Moves the thread load onto the IO dispatcher and suspends until it completes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMessageThreadsLauncher(viewModel: MessageViewModel) {
    withContext(Dispatchers.IO) {
        loadMessageThreadsCoroutine(viewModel)
    }
}
