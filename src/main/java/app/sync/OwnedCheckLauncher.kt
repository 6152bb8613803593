package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the owned check on the IO dispatcher, off the caller's thread.
 */
suspend fun BoardViewModel.ownedCheckLauncher() {
    withContext(Dispatchers.IO) {
        ownedCheckUpdater()
    }
}
