/*
 * Asks the server for the message user id that matches userId. On success, it starts a user data
 * load for that id in the view model's scope. Every other outcome posts an ErrorEvent to cache. A
 * FAILED reply uses its message or the common error string. Any other unexpected reply uses the
 * common error string. A thrown request is logged and uses the network error string.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import androidx.lifecycle.viewModelScope
import app.dto.ErrorEvent
import app.dto.ErrorState
import kotlinx.coroutines.launch
import util.Logger
import util.PrefsHelper

class MessageUserIdLoader(
    private val owner: DetailViewModel,
    private val userId: Long
) {
    suspend fun invoke() {
        val raw = runCatching {
            val key = PrefsHelper.getString(owner.myApplication, "ONETIME_KEY")
            owner.repository.api.getMessageUserId(key, userId, 2)
        }

        if (raw.isSuccess) {
            val tokens = ReplyParser.parseList(raw.getOrThrow().body())
            // Both "FAILED" and "SUCCESS" responses read tokens[1] when it exists.
            if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                owner.cache.postValue(ErrorEvent(app.dto.ErrorState(tokens.getOrElse(1) { owner.myApplication.getString(R.string.error_common) }, false)))
            } else if (tokens.size > 1 && tokens[0] == "SUCCESS" && ReplyParser.isNumeric(tokens[1])) {
                val messageUserId = tokens[1].toInt()
                // The follow-up load is launched in viewModelScope rather than awaited, so invoke
                // returns without waiting for it.
                owner.viewModelScope.launch {
                    UserDataLauncher(owner, messageUserId, 0).invoke()
                }
            } else {
                val generic = owner.myApplication.getString(R.string.error_common)
                owner.cache.postValue(ErrorEvent(app.dto.ErrorState(generic, false)))
            }
        }

        raw.exceptionOrNull()?.let {
            Logger.error("onFailure ", it.message, "M1" + " getMessageUserId")
            val msg = owner.myApplication.getString(R.string.error_network)
            owner.cache.postValue(ErrorEvent(app.dto.ErrorState(msg, false)))
        }
    }
}
