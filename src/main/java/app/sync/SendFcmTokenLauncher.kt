/*
 * Runs sendFcmTokenTask on the IO dispatcher and suspends until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendFcmTokenLauncher(viewModel: PushTokenViewModel, fcmToken: String) {

    return withContext(Dispatchers.IO){
        sendFcmTokenTask(viewModel,fcmToken)
    }

}
