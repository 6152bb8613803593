/*
 * Calls fetchInformalPaymentUrl with this view model on the IO dispatcher and waits for it.
 */
package app.sync

import kotlinx.coroutines.withContext

suspend fun FormViewModel.PreloadCoroutine() {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        fetchInformalPaymentUrl(this@PreloadCoroutine)
    }
}
