package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the verify request on the IO dispatcher so the network call leaves the caller's thread.
 */
suspend fun verifyCodeLauncher(viewModel: MessageViewModel, type: Int) {
    withContext(Dispatchers.IO) {
        verifyCodeCoroutine(viewModel, type)
    }
}
