/*
 * Runs AddFavoriteCoroutine on the IO dispatcher, suspending the caller until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailViewModel.AddFavoriteLauncher(targetUserId: Int) = withContext(Dispatchers.IO) {
    AddFavoriteCoroutine(targetUserId)
}
