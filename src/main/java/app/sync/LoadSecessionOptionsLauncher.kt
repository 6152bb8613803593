/*
 * Runs the secession options load on the IO dispatcher, suspending the caller until it finishes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSecessionOptionsLauncher(settingsViewModel: SearchStateViewModel) {
    withContext(Dispatchers.IO) {
        loadSecessionOptionsCoroutine(settingsViewModel)
    }
}
