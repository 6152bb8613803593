package app.sync

import kotlinx.coroutines.withContext

/**
 * Runs the startup continuation on the IO dispatcher so callers may suspend from the main thread.
 */
suspend fun AuthViewModel.RefreshFavoritesCoroutine() {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        startupSequence()
    }
}
