/*
 * Runs BlockStatusRequest on the IO dispatcher, suspending the caller until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailViewModel.BlockStatusLauncher(targetUserId: Int) = withContext(Dispatchers.IO) {
    BlockStatusRequest(targetUserId)
}
