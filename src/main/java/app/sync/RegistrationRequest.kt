package app.sync

import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.CheckedState
import android.text.TextUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class RegistrationRequest (
    private val repository: SearchParamsViewModel2,
    private val type: Int,
    private val loginId: String,
    private val password: String,
    private val flag: Int,
    private val apiPart1: Ref.ObjectRef<ApiPart?>,
    private val apiPart2: Ref.ObjectRef<ApiPart?>
) {
    suspend operator fun invoke() {
        runCatching {
            // The fields are sent as plain-text parts, in the order the register endpoint takes
            // them. The one-time key and coordinates come from stored preferences, not from the
            // constructor.
            repository.apiClient.api.register(
                RequestBodyFactory.create(
                    PrefsHelper.getString(repository.myApplication, "ONETIME_KEY"),
                    com.bumptech.glide.c_2.h("text/plain")
                ),
                RequestBodyFactory.create(type.toString(), com.bumptech.glide.c_2.h("text/plain")),
                RequestBodyFactory.create(loginId, com.bumptech.glide.c_2.h("text/plain")),
                RequestBodyFactory.create(password, com.bumptech.glide.c_2.h("text/plain")),
                RequestBodyFactory.create(flag.toString(), com.bumptech.glide.c_2.h("text/plain")),
                RequestBodyFactory.create(
                    PrefsHelper.getString(
                        repository.myApplication,
                        "USER_LATITUDE"
                    ), com.bumptech.glide.c_2.h("text/plain")
                ),
                RequestBodyFactory.create(
                    PrefsHelper.getString(
                        repository.myApplication,
                        "USER_LONGITUDE"
                    ), com.bumptech.glide.c_2.h("text/plain")
                ),
                apiPart1.element,
                apiPart2.element
            )
        }.onSuccess { apiResponse ->
            val temp = apiResponse.body() as String?
            val checkInfo: MutableList<String> = ArrayList()
            if (!TextUtils.isEmpty(temp) && temp != null) {
                for (strLine in temp.split("\t")) {
                    StringUtils.addLine(strLine, "||", "\n", checkInfo)
                }
            }
            // Unlike pre-login, SUCCESS needs no further fields here.
            if (checkInfo.isNotEmpty() && checkInfo[0] == "SUCCESS") {
                repository.stateLiveData.postValue(ResultEvent(CheckedState()))
            } else if (checkInfo.isNotEmpty() && checkInfo[0] == "FAILED") {
                // FAILED reads indexes 1 and 2, so the reply must have at least three fields. A
                // code of "GERROR" sets the ErrorState flag to true, and any other code sets it
                // false.
                val message = checkInfo[1]
                val code = checkInfo[2]
                repository.stateLiveData.postValue(ErrorEvent(ErrorState(message, code == "GERROR")))
            } else {
                val msg = repository.myApplication.getString(R.string.error_common)
                repository.stateLiveData.postValue(ErrorEvent(ErrorState(msg, false)))
            }
        }.onFailure { throwable ->
            StringUtils.log("onFailure ", throwable.message, "l registration", "tag", "message")
            // Exceptions from the request end up here and are posted as a network error on
            // stateLiveData.
            val msg = repository.myApplication.getString(R.string.error_network)
            repository.stateLiveData.postValue(ErrorEvent(ErrorState(msg, false)))
        }
    }
}
