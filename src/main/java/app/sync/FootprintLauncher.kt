/*
 * Runs the visit-log load for a DetailViewModel and key on the IO dispatcher.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootprintLauncher(
    private val owner: DetailViewModel,
    private val key: String
) {
    suspend fun invoke() =
        withContext(Dispatchers.IO) { FootprintLoader(owner, key).invoke() }
}
