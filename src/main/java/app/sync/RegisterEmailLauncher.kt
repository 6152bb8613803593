package app.sync

import kotlinx.coroutines.withContext

/**
 * Moves the email continuation onto the IO dispatcher; email and password pass through unchanged.
 */
suspend fun PostSubmitViewModel.RegisterEmailLauncher(email: String, password: String) {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
    // this@RegisterEmailLauncher passes the receiving view model, not the coroutine scope that
    // "this" means inside withContext.
    registerEmail(this@RegisterEmailLauncher, email, password)
}}
