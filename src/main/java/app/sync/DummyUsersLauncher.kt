/*
 * Calls getDummyUsersTask with the view model on the IO dispatcher and suspends until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DummyUsersLauncher(private val repository: ConfigViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { getDummyUsersTask(repository) }
    }
}
