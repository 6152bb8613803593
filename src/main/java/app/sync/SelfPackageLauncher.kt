/*
 * Runs SelfPackageLoader on the IO dispatcher for the given config view model.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelfPackageLauncher(
    private val repository: ConfigViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SelfPackageLoader(repository).invoke() }
    }
}
