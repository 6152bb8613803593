package app.sync

import kotlinx.coroutines.withContext

/**
 * Runs the options load on the IO dispatcher.
 */
suspend fun loadSecessionOptionsLauncher(settingsViewModel: SearchStateViewModel) {
    withContext(AppDispatchers.IO) {
        loadSecessionOptionsCoroutine(settingsViewModel)
    }
}
