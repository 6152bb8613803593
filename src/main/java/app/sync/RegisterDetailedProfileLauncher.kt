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

/**
 * Sends the detailed profile as multipart text fields plus optional images, then posts exactly one
 * result or error event to viewModel.helper.
 */
internal suspend fun launchDetailedProfileRegistration(
    viewModel: PostSubmitViewModel,
    name: String,
    age: Int,
    height: Int,
    weight: Int,
    activityLevel: Int,
    goal: Int,
    profileImage: MultipartBody?,
    filledImage: MultipartBody.Part?,
    unfilledImage: MultipartBody.Part?
) {
    // The request runs on the IO dispatcher here; postValue lets the result reach the helper from
    // that background thread.
    withContext(Dispatchers.IO) {
      runCatching {
        val oneTimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
        viewModel.repository.api.registProfile(
          oneTimeKey.toRequestBody("text/plain".toMediaType()),
          name.toRequestBody("text/plain".toMediaType()),
          age.toString().toRequestBody("text/plain".toMediaType()),
          height.toString().toRequestBody("text/plain".toMediaType()),
          weight.toString().toRequestBody("text/plain".toMediaType()),
          activityLevel.toString().toRequestBody("text/plain".toMediaType()),
          goal.toString().toRequestBody("text/plain".toMediaType()),
          profileImage,
          filledImage,
          unfilledImage
        )
      }.onSuccess { response ->
        val responseBody = response.body()
        // Response lines are tab separated; "||" stands for a line break
        val body = ArrayList<String>()
        // A null or empty body leaves the list empty, which falls through to the common error
        // branch.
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
            viewModel.helper.postValue(ErrorEvent(ErrorState(body.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))
          }
          else -> {
            viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_common), false)))
          }
        }
      }.onFailure { e ->
        Logger.log("t0".plus(" registerDetailedProfile"), "onFailure " + e.message)
        // Any exception from the request, including a failed key read, is reported as a network
        // error.
        viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
      }
    }
}
