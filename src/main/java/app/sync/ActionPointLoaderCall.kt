package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Dispatcher Loader Section */
suspend fun actionPointLoaderCall(repository: ListViewModel, index: Int, message: Int): Unit = withContext(Dispatchers.IO) {
    // Runs the request on the IO dispatcher; index and message pass through unchanged.
    repository.ActionPointRequest(index, message)
}
