/*
 * Moves removeFavoriteTask onto the IO dispatcher, suspending the caller until it completes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFavoriteLauncher(
    viewModel: DetailViewModel,
    userCDToRemove: Int) {

    return withContext(Dispatchers.IO){
        removeFavoriteTask(viewModel,userCDToRemove)
    }

}
