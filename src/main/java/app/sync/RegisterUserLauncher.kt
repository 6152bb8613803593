package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerUserLauncher(
    viewModel: PrefsViewModel,
    userTypeCD: Int,
    appsflyerId: String?,
    mediaCode: Int,
    campaignCode: String?
) {

    // Switches to the IO dispatcher so preference reads and the request stay off the main thread.
    return withContext(Dispatchers.IO){
        registerUserTask(viewModel,userTypeCD,appsflyerId,mediaCode,campaignCode)
    }

}
