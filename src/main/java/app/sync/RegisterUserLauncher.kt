/*
 * Runs registerUserTask on the IO dispatcher and suspends the caller until that task has posted
 * its result.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerUserLauncher(
    viewModel: PrefsViewModel,
    sexCd: Int,
    nickName: String?,
    age: Int,
    address: String?
) {

    return withContext(Dispatchers.IO){
        registerUserTask(viewModel,sexCd,nickName,age,address)
    }

}
