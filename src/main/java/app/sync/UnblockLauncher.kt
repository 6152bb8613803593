package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnblockLauncher(
    private val repository: DetailViewModel,
    private val targetUserId: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // This IO scope is passed in, but the fetcher only keeps it and runs within the
            // caller's coroutine.
            UnblockFetcher(this, repository, targetUserId).run()
        }
    }
}
