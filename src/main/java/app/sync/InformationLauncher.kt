/*
 * Switches to the IO dispatcher and runs InformationLoader there with the same view model and
 * timestamp.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InformationLauncher(
    private val repository: MessageViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { InformationLoader(repository,timestamp).invoke() }
    }
}
