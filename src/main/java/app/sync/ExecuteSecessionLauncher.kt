/*
 * Runs executeSecessionCoroutine on the IO dispatcher and suspends the caller until that call
 * returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExecuteSecessionLauncher(
    searchStateViewModel: SearchStateViewModel,
    reason: Int
) {
    withContext(Dispatchers.IO) {
        executeSecessionCoroutine(searchStateViewModel, reason)
    }
}
