package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsePointLauncher(
    private val owner: ListViewModel,
    private val pointAmount: Int,
    private val sortOrder: Int,
    private val pageLimit: Int
) {
    /**
     * Moves UsePointTask onto the IO dispatcher so the network call and parsing stay off the
     * caller's thread.
     */
    suspend fun invoke() =
        withContext(Dispatchers.IO) { UsePointTask(owner, pointAmount, sortOrder, pageLimit).invoke() }
}
