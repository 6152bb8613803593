package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the message id request on the IO dispatcher so the network call leaves the caller's thread.
 */
suspend fun messageIdLauncher(viewModel: MessageViewModel, userId: Int) {
    withContext(Dispatchers.IO) {
        // userId passes through unchanged. Outcomes are posted by messageIdCoroutine and never
        // returned.
        messageIdCoroutine(viewModel, userId)
    }
}
