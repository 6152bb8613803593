/*
 * Moves the pre-login request onto the IO dispatcher and runs PreLoginRequest with the given
 * credentials. Results arrive only through the view model's helper.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreLoginStarter(
    private val repository: PostSubmitViewModel,
    private val userId: String,
    private val password: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            PreLoginRequest(
                repository = repository,
                userId = userId,
                password = password
            )()
        }
    }
}
