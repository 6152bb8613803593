/*
 * Sends the user ID and password to the pre-login endpoint and reports the outcome through the
 * view model's helper LiveData. The tab-separated reply is split into a field list. On SUCCESS,
 * the UID and a registration code are saved in PrefsHelper before a ModifyUserResult is posted.
 * Otherwise an error state is posted.
 */
package app.sync

import util.PrefsHelper
import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.ModifyUserResult
import android.text.TextUtils
import java.util.ArrayList

class PreLoginRequest (
    private val repository: PostSubmitViewModel,
    private val userId: String,
    private val password: String
) {
    suspend operator fun invoke() {
        runCatching {
            repository.repository.api.preLoginSucceed(userId, password)
        }.onSuccess { apiResponse ->
            val temp = apiResponse.body()
            val checkInfo: MutableList<String> = ArrayList()
            if (!TextUtils.isEmpty(temp) && temp != null) {
                for (strLine in temp.split("\t")) {
                    ReplyParser.splitInto(strLine, "||", "\n", checkInfo)
                }
            }
            // The size check keeps the reads of fields 1 and 3 in range. A SUCCESS reply with
            // fewer than four fields falls through to the generic error.
            if (checkInfo.isNotEmpty() && checkInfo[0] == "SUCCESS" && checkInfo.size >= 4) {
                //UID
                val isnewAuser = checkInfo[3]
                val uid = checkInfo[1]
                PrefsHelper.putString(
                    repository.myApplication, "UID",
                    uid
                )
                // Field 3 equal to "1" stores 2, and any other value stores 1.
                PrefsHelper.putInt(if (isnewAuser == "1") 2 else 1, repository.myApplication, "USER_REGIST_CD")
                repository.helper.postValue(ResultEvent(ModifyUserResult()))
            } else if (checkInfo.isNotEmpty() && checkInfo[0] == "FAILED") {
                // A FAILED reply without a message field falls back to the common error text.
                val message = checkInfo.getOrElse(1) { repository.myApplication.getString(R.string.error_common) }
                repository.helper.postValue(ErrorEvent(ErrorState(message, false)))
            } else {
                val failed = repository.myApplication.getString(R.string.error_common)
                repository.helper.postValue(ErrorEvent(ErrorState(failed, false)))
            }
        }.onFailure { throwable ->
            Logger.error("onFailure ", throwable.message, "t0 preLoginSucceed")
            val failed = repository.myApplication.getString(R.string.error_network)
            repository.helper.postValue(ErrorEvent(ErrorState(failed, false)))
        }
    }
}
