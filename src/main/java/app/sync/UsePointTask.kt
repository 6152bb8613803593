/*
 * Sends a usePoint request with the stored one-time key, breaks the reply into tokens and maps the
 * first token to an event. SUCCESS yields PointSuccess carrying the type. FAILED yields an error
 * with the server's message. Anything else yields the common error string, and so does a thrown
 * request, which is logged first.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.PointSuccess
import app.dto.ResultEvent
import util.PrefsHelper
import util.Logger

/**
 * Posts the outcome of spending gold points on an action of the given type to searchStateLiveData;
 * type, gold and targetUserId are passed through to usePoint unchanged.
 */
class UsePointTask(
    private val owner: PointViewModel,
    private val type: Int,
    private val gold: Int,
    private val targetUserId: Int
) {
    suspend fun invoke() {
        val result = runCatching {
            val oneTimeKey = PrefsHelper.getString(owner.myApplication, "ONETIME_KEY")
            owner.repository.api.usePoint(oneTimeKey, type, gold, targetUserId)
        }

        if (result.isSuccess) {
            val body = result.getOrThrow().body()
            val array = ArrayList<String>()
            // A null or empty body leaves the token list empty, which falls through to the generic
            // error branch.
            if (!TextUtils.isEmpty(body) && body != null) {
                // The body is split on tabs first. Each piece is then passed to splitInto with the
                // "||" and newline separators, and every piece appends its tokens to the same list
                // in order.
                val tmp = body.split("\t")
                for (line in tmp) {
                    ReplyParser.splitInto(line, "||", "\n", array)
                }
            }
            if (array.isNotEmpty() && array[0] == "SUCCESS") {
                owner.searchStateLiveData.postValue(ResultEvent(PointSuccess(type)))
            } else if (array.isNotEmpty() && array[0] == "FAILED") {
                // The second token holds the server's message. A FAILED reply without one falls
                // back to the common error string.
                owner.searchStateLiveData.postValue(ErrorEvent(app.dto.ErrorState(array.getOrElse(1) { owner.myApplication.getString(R.string.error_common) }, false)))
            } else {
                val generic = owner.myApplication.getString(R.string.error_common)
                owner.searchStateLiveData.postValue(ErrorEvent(app.dto.ErrorState(generic, false)))
            }
        }

        result.exceptionOrNull()?.let {
            Logger.error("onFailure: ", it.message, "C0" + " usePoint")
            val generic = owner.myApplication.getString(R.string.error_common)
            owner.searchStateLiveData.postValue(ErrorEvent(app.dto.ErrorState(generic, false)))
        }
    }
}
