package app.sync

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

class OneTimeKeyFetcher(
    private val scope: CoroutineScope,
    private val repository: DetailViewModel,
    private val pageIndex: Int
) {
    suspend fun run() {
        runCatching {
            // The !! throws when the key is missing, which lands in onFailure and reports a
            // network error.
            val uid = repository.prefs.getString(
                repository.application,
                "ONETIME_KEY"
            )!!
            repository.repository.api.unblock(uid, pageIndex)
        }.onSuccess { responseObject ->
            val info = responseObject.body() as String?
            val infoList = mutableListOf<String>()
            // A null or empty body leaves infoList empty, which falls through to the generic error
            // branch.
            if (!TextUtils.isEmpty(info) && info != null) {
                for (x in info.split("\t")) {
                    // Each tab-separated chunk is split on "||" and newlines, and all pieces go
                    // into one flat list.
                    Utils.splitInto(x, "||", "\n", infoList)
                }
            }
            // Only the first token decides the outcome: "SUCCESS" means the unblock went through.
            if (infoList.isNotEmpty() && infoList[0] == "SUCCESS") {
                repository.loadingLiveData.value = ResultEvent(
                    BlockResult(
                        isBlocked = false
                    )
                )
            } else if (infoList.isNotEmpty() && infoList[0] == "FAILED") {
                // Assumes "FAILED" is followed by a message; a bare "FAILED" throws index out of
                // bounds here.
                val errorMessage = infoList[1]
                repository.loadingLiveData.value = ErrorEvent(
                    ErrorState(
                        errorText = errorMessage,
                        isM7 = false
                    )
                )
            } else {
                val errorMessage = repository.application.getString(R.string.error_common)
                repository.loadingLiveData.value = ErrorEvent(
                    ErrorState(
                        errorText = errorMessage,
                        isM7 = false
                    )
                )
            }
        }.onFailure { throwable ->
            Utils.log("M1 unblock", "onFailure: " + throwable.message)
            // Any thrown exception, including from the request itself, is shown as a network
            // error.
            val errorText = repository.application.getString(R.string.error_network)
            repository.loadingLiveData.value = ErrorEvent(
                ErrorState(
                    errorText = errorText,
                    isM7 = false
                )
            )
        }
    }
}
