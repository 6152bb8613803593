package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unreadCountLauncher(viewModel: PushTokenViewModel) {

    // Runs the call off the main thread.
    withContext(Dispatchers.IO){

        UnreadCountCall(viewModel)
    }

}
