/*
 * Registers an email address and password under the stored one-time key and reports the outcome on
 * the view model's helper LiveData. The SUCCESS, FAILED and other mapping matches the detailed
 * profile registration, but a success here posts a user-modification result.
 */
package app.sync

import net.melvodex.R
import android.text.TextUtils
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import util.Logger
import util.PrefsHelper

internal suspend fun registerEmail(
  viewModel: PostSubmitViewModel,
  email: String,
  password: String
) {
  // There is no dispatcher switch here, so the call runs in the caller's coroutine context, and
  // postValue keeps delivery valid from any thread.
  runCatching {
    val oneTimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
    viewModel.repository.api.registMailAddress(oneTimeKey, email, password)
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
        viewModel.helper.postValue(ResultEvent(ModifyUserResult()))
      }
      body.isNotEmpty() && body[0] == "FAILED" -> {
        viewModel.helper.postValue(ErrorEvent(ErrorState(body.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))
      }
      else -> {
        // A null or empty body also lands here, since the list then has no elements.
        viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_common), false)))
      }
    }
  }.onFailure { e ->
    Logger.log("t0".plus(" registerEmail"), "onFailure " + e.message)
    viewModel.helper.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
  }
}
