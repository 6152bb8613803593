package app.sync

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

class FlagFetcher(
    private val scope: CoroutineScope,
    private val repository: ConfigViewModel,
    private val forced: Boolean
) {
    suspend fun run() {
        runCatching {
            // The flag is sent as 1 when forced and 0 otherwise.
            repository.repository.api.getErrorText(if (forced) 1 else 0)
        }.onSuccess { responseObject ->
            val info = responseObject.body() as String?
            val infoList = mutableListOf<String>()
            if (!TextUtils.isEmpty(info) && info != null) {
                for (x in info.split("\t")) {
                    Utils.splitInto(x, "||", "\n", infoList)
                }
            }
            // On "SUCCESS" the second token is the payload; a lone "SUCCESS" token would throw
            // here.
            if (infoList.isNotEmpty() && infoList[0] == "SUCCESS") {
                val accessInfo = infoList[1].trim()
                repository.firstLiveData.value = ResultEvent(
                    Inspection(
                        accessInspectionX = accessInfo
                    )
                )
            } else if (infoList.isEmpty() || infoList[0] != "FAILED") {
                val errorMessage = repository.application.getString(R.string.error_common)
                repository.firstLiveData.value = ErrorEvent(
                    ErrorState(
                        errorText = errorMessage,
                        isM7 = false
                    )
                )
            } else {
                // Reached only when the first token is "FAILED"; the server's own text is shown as
                // the error.
                val errorMessage = infoList[1]
                repository.firstLiveData.value = ErrorEvent(
                    ErrorState(
                        errorText = errorMessage,
                        isM7 = false
                    )
                )
            }
        }.onFailure { throwable ->
            Utils.log("R0 getErrorText", "onFailure " + throwable.message)
            // Request or parsing exceptions all surface as the network error string.
            val errorText = repository.application.getString(R.string.error_network)
            repository.firstLiveData.value = ErrorEvent(
                ErrorState(
                    errorText = errorText,
                    isM7 = false
                )
            )
        }
    }
}
