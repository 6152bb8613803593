/*
 * Sends content as an inquiry with the ONETIME_KEY value and posts one event to helper. If the
 * first tab-separated field is SUCCESS, the event is a ResultEvent carrying an empty
 * InquiryResult; otherwise it is an ErrorEvent.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.InquiryResult
import app.dto.ErrorState
import net.melvodex.R
import android.text.TextUtils
import java.util.ArrayList

suspend fun PostSubmitViewModel.SendInquiryCoroutine(content: String) {
    runCatching {
        val oneTimeKey = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.sendInquiry(oneTimeKey, content)
    }.onSuccess { wrapper ->
        val s = wrapper.body()
        val arrayList = ArrayList<String>()
        if (!TextUtils.isEmpty(s) && s != null) {
            for (item in s.split("\t")) {
                arrayList.add(item.replace("||", "\n"))
            }
        }
        when {
            arrayList.isNotEmpty() && arrayList[0] == "SUCCESS" -> {
                val result = InquiryResult()
                helper.postValue(ResultEvent(result))
            }
            arrayList.isNotEmpty() && arrayList[0] == "FAILED" -> {
                // Uses the server's second field as the message, with "||" already turned into
                // newlines, or error_common if there is no second field.
                helper.postValue(ErrorEvent(ErrorState(arrayList.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
            }
            else -> helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
        }
    }.onFailure { t ->
        val tag = "t0"
        val message = " sendInquiry"
        val errorMessage = "onFailure: " + t.message

        // Any exception from the key read or the call reports error_network instead of
        // error_common.
        helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_network), false)))
    }
}
