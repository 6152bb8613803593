/*
 * Registers a complete user profile on the IO dispatcher and reports the result through the helper
 * LiveData on PostSubmitViewModel. Each text value, including the one-time key from preferences,
 * becomes a text/plain request body, and the two optional image parts join them in one
 * registAllProfile call. The tab-separated reply decides between a ResultEvent, an error with the
 * server message and a common error. When the call throws, a network error is posted instead.
 */
package app.sync

import net.melvodex.R
import android.text.TextUtils
import android.util.Log
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Sends the whole profile as one multipart request and reports the outcome through
 * viewModel.helper. The image parts are read from the Ref holders only when invoke runs, so a
 * later reassignment of their element is still picked up.
 */
internal class RegisterProfilesLauncher(private val viewModel: PostSubmitViewModel, private val nickname: String, private val address: String, private val birthday: String, private val introduction: String, private val height: Int, private val occupation: Int, private val income: Int, private val bloodType: Int, private val zodiac: Int, private val mainImage: Ref.ObjectRef<MultipartBody.Part?>, private val subImage: Ref.ObjectRef<MultipartBody.Part?>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val result: Result<Response<String>> = runCatching {
                val repository = viewModel.repository
                val myApplication = viewModel.myApplication
                val oneTimeKey = viewModel.preferences.getString(myApplication, "ONETIME_KEY")
                // Every field, numbers included, is sent as a text/plain body; integers go as
                // their decimal string, so a height of 170 is sent as 170.
                val key = oneTimeKey.toRequestBody("text/plain".toMediaTypeOrNull())
                val param = nickname.toRequestBody("text/plain".toMediaTypeOrNull())
                val param1 = address.toRequestBody("text/plain".toMediaTypeOrNull())
                // JP and the two 0.0 values are fixed here and do not come from the constructor.
                val param2 = "JP".toRequestBody("text/plain".toMediaTypeOrNull())
                val param3 = birthday.toRequestBody("text/plain".toMediaTypeOrNull())
                val param4 = "0.0".toRequestBody("text/plain".toMediaTypeOrNull())
                val param5 = "0.0".toRequestBody("text/plain".toMediaTypeOrNull())
                val param6 = introduction.toRequestBody("text/plain".toMediaTypeOrNull())
                val param7 = height.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val param8 = occupation.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val param9 = income.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val param10 = bloodType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val param11 = zodiac.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // Either image part may be null when its holder has no element set.
                val mainPart = mainImage.element
                val subPart = subImage.element
                repository.api.registAllProfile(key, param, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, null, mainPart, subPart)
            }
            if (result.isSuccess) {
                val arrayList = ArrayList<String>()
                val b = result.getOrThrow().body()
                // A null or empty body leaves arrayList empty, which later falls through to the
                // common error.
                if (!TextUtils.isEmpty(b) && b != null) {
                    // Fields are tab-separated; "||" inside a field stands for a line break
                    val list = b.split("\t")
                    for (element in list) {
                        // For example, a body of FAILED, a tab, then Name||taken yields the fields
                        // FAILED and Name, a line break, taken, so the error message spans two
                        // lines.
                        val p2 = element.replace("||", "\n")
                        arrayList.add(p2)
                    }
                }
                if (arrayList.isNotEmpty() && arrayList[0] == "SUCCESS") {
                    // On SUCCESS the value 2 is stored under USER_REGIST_CD, then a ResultEvent
                    // holding a new ModifyUserResult is posted; reply fields after the first are
                    // not used.
                    viewModel.preferences.putInt(2, viewModel.myApplication, "USER_REGIST_CD")
                    val modifyUserResult = ModifyUserResult()
                    val resultEvent = ResultEvent(modifyUserResult)
                    viewModel.helper.postValue(resultEvent)
                } else {
                    if (arrayList.isNotEmpty() && arrayList[0] == "FAILED") {
                        val helper = viewModel.helper
                        // Field 1 carries the server's message; a FAILED reply without it falls
                        // back to error_common.
                        val errorState = ErrorState(arrayList.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)
                        val errorEvent = ErrorEvent(errorState)
                        helper.postValue(errorEvent)
                    } else {
                        // Any other first field, or no fields at all, is shown as the common
                        // error.
                        val helper = viewModel.helper
                        val commonError = viewModel.myApplication.getString(R.string.error_common)
                        val errorState2 = ErrorState(commonError, false)
                        val errorEvent2 = ErrorEvent(errorState2)
                        helper.postValue(errorEvent2)
                    }
                }
            }
            // This is set only when runCatching caught an exception, so it never overlaps with the
            // success handling above.
            val registerProfilePath = result.exceptionOrNull()
            // The exception is logged with its message and reported as error_network; every error
            // state in this class uses false for the second flag.
            registerProfilePath?.let { message ->
                Log.i("t0" + " registerAllProfie", "onFailure " + message.message)
                val helper = viewModel.helper
                val networkError = viewModel.myApplication.getString(R.string.error_network)
                val errorState3 = ErrorState(networkError, false)
                val errorEvent3 = ErrorEvent(errorState3)
                helper.postValue(errorEvent3)
            }
        }
    }
}
