/*
 * Runs UsePointTask with the given type, gold and targetUserId on the IO dispatcher, off the
 * caller's thread.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsePointLauncher(
    private val owner: PointViewModel,
    private val type: Int,
    private val gold: Int,
    private val targetUserId: Int
) {
    suspend fun invoke() =
        withContext(Dispatchers.IO) { UsePointTask(owner, type, gold, targetUserId).invoke() }
}
