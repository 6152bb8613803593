package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the board deletion (boards/delete) on the IO dispatcher, off the caller's thread.
 */
suspend fun BoardViewModel.boardDeleteLauncher() {
    // The caller suspends until boardDeleteUpdater has posted its result to helper.
    withContext(Dispatchers.IO) {
        boardDeleteUpdater()
    }
}
