/*
 * Runs FetchProductIdsCoroutine on the IO dispatcher and suspends the caller until it finishes.
 */
package app.sync

import kotlinx.coroutines.withContext

suspend fun FormViewModel.LoadProductIdsCoroutine() {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        FetchProductIdsCoroutine()
    }
}
