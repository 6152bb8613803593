/*
 * Calls the view model's categoriesLoader on the IO dispatcher and suspends until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesLauncher(
    private val repository: BoardViewModel
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            repository.categoriesLoader()
        }
    }
}
