package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actionPointLoaderCall(repository: PointViewModel, type: Int, targetUserId: Int): Unit = withContext(Dispatchers.IO) {
    // Runs the request on the IO dispatcher; type and targetUserId pass through unchanged.
    repository.ActionPointRequest(type, targetUserId)
}
