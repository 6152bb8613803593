/*
 * Fetches a payment URL with the stored one-time key and posts it to the view model's state
 * LiveData only when the reply's first field is SUCCESS and its second is not blank. Any other
 * reply is dropped silently, and a failed request is only logged.
 */
package app.sync

import android.text.TextUtils
import app.dto.InformalPaymentUrl
import app.dto.ResultEvent
import util.Logger
import util.PrefsHelper

internal suspend fun fetchInformalPaymentUrl(viewModel: FormViewModel) {
  runCatching {
    val oneTimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
    viewModel.repository.api.getInformalPaymentUrl(oneTimeKey)
  }.onSuccess { response ->
    val responseBody = response.body()
    // Response lines are tab separated; "||" stands for a line break
    val body = ArrayList<String>()
    if (!TextUtils.isEmpty(responseBody) && responseBody != null) {
      for (part in responseBody.split("\t")) {
        body.add(part.replace("||", "\n"))
      }
    }
    // Example: SUCCESS, a tab, then a URL gives two fields and posts that URL, but a lone SUCCESS
    // posts nothing.
    if (body.size >= 2 && body[0] == "SUCCESS" && !body[1].isBlank()) {
      viewModel.stateLiveData.postValue(ResultEvent(InformalPaymentUrl(body[1])))
    }
  }.onFailure { e ->
    Logger.log("s".plus(" getInformalPaymentUrl"), "onFailure: " + e.message)
  }
}
