/*
 * Runs a FavoritesFetcher for the keyword on the IO dispatcher and suspends until the fetch
 * finishes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesScheduler(
    private val favoritesStore: DetailViewModel,
    private val keyword: String
) {

    suspend fun schedule() = withContext(Dispatchers.IO) {
        FavoritesFetcher(favoritesStore, keyword).fetch()
    }
}
