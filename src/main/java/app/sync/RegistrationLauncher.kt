package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the registration request on the IO dispatcher so the caller's thread is not blocked.
 */
suspend fun PostSubmitViewModel.RegistrationLauncher(
    accountId: String,
    secret: String,
) = withContext(Dispatchers.IO) {
    RegistrationRequest2(accountId, secret)
}
