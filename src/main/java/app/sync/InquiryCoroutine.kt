/*
 * Runs SendInquiryCoroutine on the IO dispatcher and suspends the caller until it finishes.
 */
package app.sync

import kotlinx.coroutines.withContext

suspend fun PostSubmitViewModel.InquiryCoroutine(content: String) {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        SendInquiryCoroutine(content)
    }
}
