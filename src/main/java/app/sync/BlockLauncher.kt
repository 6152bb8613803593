package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the call onto the IO dispatcher so the caller's thread is not blocked.
 */
suspend fun DetailViewModel.BlockLauncher(position: Int) = withContext(Dispatchers.IO) {
    AddFavoriteCoroutine(position)
}
