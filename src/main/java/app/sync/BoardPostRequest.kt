/*
 * Sends a new board post as a multipart request and turns the server's text reply into an event on
 * the view model's helper LiveData. The one-time key and the stored location are read from
 * PrefsHelper at send time, and the two optional attachments come from shared Refs. The first
 * field of the parsed reply decides between a WriteResult, a server-supplied error or a generic
 * error. A thrown exception posts a network error instead.
 */
package app.sync

import util.PrefsHelper
import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.WriteResult
import android.text.TextUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BoardPostRequest (
    private val repository: BoardViewModel,
    private val categoryId: Int,
    private val title: String,
    private val contents: String,
    private val gold: Int,
    private val apiPart1: Ref.ObjectRef<MultipartBody.Part?>,
    private val apiPart2: Ref.ObjectRef<MultipartBody.Part?>
) {
    suspend operator fun invoke() {
        runCatching {
            // Only this call sits inside runCatching. Each text value becomes its own text/plain
            // part, and a null Ref element is passed on as a null part.
            repository.repository.api.registBoard(
                (PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")).toRequestBody("text/plain".toMediaType()),
                categoryId.toString().toRequestBody("text/plain".toMediaType()),
                title.toRequestBody("text/plain".toMediaType()),
                contents.toRequestBody("text/plain".toMediaType()),
                gold.toString().toRequestBody("text/plain".toMediaType()),
                (PrefsHelper.getString(
                        repository.myApplication,
                        "USER_LATITUDE"
                    )).toRequestBody("text/plain".toMediaType()),
                (PrefsHelper.getString(
                        repository.myApplication,
                        "USER_LONGITUDE"
                    )).toRequestBody("text/plain".toMediaType()),
                apiPart1.element,
                apiPart2.element
            )
        }.onSuccess { apiResponse ->
            val temp = apiResponse.body() as String?
            val checkInfo: MutableList<String> = ArrayList()
            // The null check lets temp be used as a non-null String. A null or empty body leaves
            // checkInfo empty and ends in the generic error below.
            if (!TextUtils.isEmpty(temp) && temp != null) {
                for (strLine in temp.split("\t")) {
                    ReplyParser.splitInto(strLine, "||", "\n", checkInfo)
                }
            }
            // Each tab-separated line is handed to ReplyParser.splitInto, so checkInfo holds the
            // fields of all lines in order, and only field 0 picks the branch.
            if (checkInfo.isNotEmpty() && checkInfo[0] == "SUCCESS") {
                repository.helper.postValue(ResultEvent(WriteResult()))
            } else if (checkInfo.isNotEmpty() && checkInfo[0] == "FAILED") {
                // A FAILED reply carries the message in field 1 and a code in field 2. Only the
                // code GERROR sets the ErrorState flag to true.
                val message = checkInfo[1]
                val code = checkInfo[2]
                repository.helper.postValue(ErrorEvent(ErrorState(message, code == "GERROR")))
            } else {
                val msg = repository.myApplication.getString(R.string.error_common)
                repository.helper.postValue(ErrorEvent(ErrorState(msg, false)))
            }
        }.onFailure { throwable ->
            Logger.error("onFailure ", throwable.message, "l registration")
            // Exceptions from the request end up here and are posted as a network error on
            // helper.
            val msg = repository.myApplication.getString(R.string.error_network)
            repository.helper.postValue(ErrorEvent(ErrorState(msg, false)))
        }
    }
}
