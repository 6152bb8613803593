package app.sync

import kotlinx.coroutines.withContext

/**
 * Moves the email continuation onto the IO dispatcher; productId and token pass through unchanged.
 */
suspend fun PostSubmitViewModel.InquiryLookupCoroutine(productId: String, token: String) {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
    registerEmail(this@InquiryLookupCoroutine, productId, token)
}}
