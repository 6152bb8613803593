package app.sync

import kotlinx.coroutines.withContext

/**
 * Runs the verify request on the IO dispatcher so the network call leaves the caller's thread.
 */
suspend fun verifyCodeLauncher(viewModel: MessageViewModel, type: Int) {
    withContext(AppDispatchers.IO) {
        verifyCodeCoroutine(viewModel, type)
    }
}
