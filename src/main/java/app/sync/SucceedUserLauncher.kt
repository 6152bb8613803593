/*
 * Runs SucceedUserRequest with the credentials on the IO dispatcher and suspends until it
 * completes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostSubmitViewModel.SucceedUserLauncher(
    mailAddress: String,
    password: String,
) = withContext(Dispatchers.IO) {
    SucceedUserRequest(mailAddress, password)
}
