/*
 * Runs the help-contents load for a PushTokenViewModel on the IO dispatcher.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HelpListLauncher(
    private val owner: PushTokenViewModel
) {
    suspend fun invoke() =
        withContext(Dispatchers.IO) { HelpListLoader(owner).invoke() }
}
