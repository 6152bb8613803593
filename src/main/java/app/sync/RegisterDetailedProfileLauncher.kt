/*
 * Sends the detailed profile as a multipart request on the IO dispatcher. The one-time key,
 * self-introduction and numeric fields are each wrapped as plain-text parts, while the avatar,
 * image and video parts are passed through as given and may be null. The tab-separated reply
 * becomes one event on the view model's helper LiveData: SUCCESS posts a profile result, FAILED
 * posts the server's message, anything else posts a common error, and a thrown request posts a
 * network error.
 */
package app.sync

import net.melvodex.R
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyProfileResult
import app.dto.ResultEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.Logger
import util.PrefsHelper

internal suspend fun launchDetailedProfileRegistration(
    viewModel: PostSubmitViewModel,
    selfIntroduction: String,
    height: Int,
    prof1: Int,
    prof2: Int,
    prof3: Int,
    prof4: Int,
    avatar: MultipartBody?,
    imagePart: MultipartBody.Part?,
    videoPart: MultipartBody.Part?
) {
    // The block runs on an IO thread, so every result is delivered with postValue rather than a
    // main-thread-only setter.
    withContext(Dispatchers.IO) {
      runCatching {
        val oneTimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
        viewModel.repository.api.registProfile(
          oneTimeKey.toRequestBody("text/plain".toMediaType()),
          selfIntroduction.toRequestBody("text/plain".toMediaType()),
          height.toString().toRequestBody("text/plain".toMediaType()),
          prof1.toString().toRequestBody("text/plain".toMediaType()),
          prof2.toString().toRequestBody("text/plain".toMediaType()),
          prof3.toString().toRequestBody("text/plain".toMediaType()),
          prof4.toString().toRequestBody("text/plain".toMediaType()),
          avatar,
          imagePart,
          videoPart
        )
      }.onSuccess { response ->
        val responseBody = response.body()
        // Response lines are tab separated; "||" stands for a line break
        val body = ArrayList<String>()
        if (!TextUtils.isEmpty(responseBody) && responseBody != null) {
          for (part in responseBody.split("\t")) {
            body.add(part.replace("||", "\n"))
          }
        }
        when {
          body.isNotEmpty() && body[0] == "SUCCESS" -> {
            viewModel.helper.postValue(ResultEvent(ModifyProfileResult()))
          }
          body.isNotEmpty() && body[0] == "FAILED" -> {
            // For a reply of just FAILED with no second field, getOrElse supplies the common error
            // text instead of throwing on index 1.
            viewModel.helper.postValue(ErrorEvent(ErrorState(body.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))
          }
          else -> {
            viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_common), false)))
          }
        }
      }.onFailure { e ->
        Logger.log("t0".plus(" registerDetailedProfile"), "onFailure " + e.message)
        // Only exceptions from building or sending the request reach this branch, because code
        // inside onSuccess runs outside runCatching.
        viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
      }
    }
}
