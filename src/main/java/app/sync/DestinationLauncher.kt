/*
 * Runs DestinationFetcher on the IO dispatcher, passing the withContext scope, and suspends until
 * it finishes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DestinationLauncher(private val repository: ConfigViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { DestinationFetcher(this, repository).run() }
    }
}
