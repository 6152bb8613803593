/*
 * Runs a SearchPointFetcher on the IO dispatcher and suspends until it completes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchPointScheduler(private val store: PointViewModel) {

    suspend fun schedule() = withContext(Dispatchers.IO) {
        SearchPointFetcher(store).fetch()
    }
}
