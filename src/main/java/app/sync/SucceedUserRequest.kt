/*
 * Submits a mail address and password with the stored one-time key and parses the reply into
 * chunks. On success, it stores the returned UID and a registration code in preferences before
 * posting a ModifyUserResult. Otherwise, it posts the server message or a common or network error.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import android.text.TextUtils
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyUserResult
import app.dto.ResultEvent

/**
 * Sends the stored one-time key with the credentials, then reports success, a server error or a
 * network error through helper.
 */
suspend fun PostSubmitViewModel.SucceedUserRequest(mailAddress: String, password: String) {
    val result = runCatching {
        val key = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.succeedUser(key, mailAddress, password)
    }
    result.onSuccess {
        val rawString = it.body()
        val chunks: MutableList<String> = ArrayList()
        // A null or empty body leaves chunks empty, so the common error is posted.
        if (!TextUtils.isEmpty(rawString) && rawString != null) {
            // the response is tab-separated; every field is split further into chunks
            for (item in rawString.split("\t")) {
                ReplyParser.splitInto(item, "||", "\n", chunks)
            }
        }
        // At least four chunks are required because chunks[1] and chunks[3] are read; chunks[2] is
        // not used.
        if (chunks.isNotEmpty() && chunks[0] == "SUCCESS" && chunks.size >= 4) {
            val str = chunks[1]
            preferences.putString(myApplication, "UID", str)
            var cd = 1
            // For example, ["SUCCESS","123","x","1"] stores UID "123" and code 2, while any other
            // fourth chunk keeps code 1.
            if ("1" == chunks[3]) {
                cd = 2
            }
            // The value comes first in this call, before the context and the key.
            preferences.putInt(cd, myApplication, "USER_REGIST_CD")
            helper.postValue(ResultEvent(ModifyUserResult()))
        } else if (chunks.isNotEmpty() && chunks[0] == "FAILED") {
            // A FAILED reply without a message uses the common error text.
            val str = chunks.getOrElse(1) { myApplication.getString(R.string.error_common) }
            helper.postValue(ErrorEvent(ErrorState(str, false)))
        } else {
            val string = myApplication.getString(R.string.error_common)
            helper.postValue(ErrorEvent(ErrorState(string, false)))
        }
    }
    // Exceptions from the key read or the request are logged and shown with the network error
    // text.
    result.onFailure {
        val simpleName = "t0"
        Logger.log(simpleName + " succeed", "onFailure " + it.message)
        val string = myApplication.getString(R.string.error_network)
        helper.postValue(ErrorEvent(ErrorState(string, false)))
    }
}
