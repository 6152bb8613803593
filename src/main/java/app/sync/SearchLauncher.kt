/*
 * Runs SearchLoader on the IO dispatcher with the given gold value and search coordinates, and
 * passes the view model through unchanged.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLauncher(
    private val repository: SearchParamsViewModel,
    private val gold:Int,
    private val latitude:Double,
    private val longitude:Double
){
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SearchLoader(repository,gold,latitude,longitude).invoke()
        }
    }
}
