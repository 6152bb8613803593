package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds the user to report. Each run forwards targetUserId unchanged to reportTask.
 */
class ReportLauncher(
    private val repository: DetailViewModel,
    private val targetUserId: Int
) {
    suspend fun run() {
        // Runs the task on the IO dispatcher so it stays off the caller's thread.
        withContext(Dispatchers.IO) { reportTask(repository, targetUserId) }
    }
}
