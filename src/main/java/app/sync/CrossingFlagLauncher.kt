/*
 * Runs crossingFlagUpdater on the IO dispatcher, suspending the caller until it completes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostSubmitViewModel.crossingFlagLauncher(enable: Boolean) {
    withContext(Dispatchers.IO) {
        crossingFlagUpdater(enable)
    }
}
