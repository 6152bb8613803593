/*
 * Runs AllInformationsDeleter on the IO dispatcher and suspends the caller until its deletions and
 * result post finish.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllInformationsDeleteLauncher(private val manager: MessageViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { AllInformationsDeleter(manager).run() }
    }
}
