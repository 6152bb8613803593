/*
 * Runs FlagFetcher on the IO dispatcher with the forced flag and suspends the caller until the
 * fetch and its post complete.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlagFetchLauncher(
    private val repository: ConfigViewModel,
    private val forced: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { FlagFetcher(this, repository, forced).run() }
    }
}
