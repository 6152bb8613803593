/*
 * Runs loginUserDataCall for the view model on the IO dispatcher and returns its result.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUserDataLauncher(private val repository: RegistrationViewModel) {

    suspend fun sync() = withContext(Dispatchers.IO) { loginUserDataCall(repository) }
}
