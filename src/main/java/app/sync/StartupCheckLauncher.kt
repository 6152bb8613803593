/*
 * Runs StartupCheck for the given AuthViewModel on the IO dispatcher and suspends until it
 * finishes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartupCheckLauncher(private val viewModel: AuthViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { StartupCheck(viewModel)() }
    }
}
