package app.sync

import app.dto.ErrorEvent
import app.dto.ErrorState

/**
 * isAdd picks which LiveData gets the returned number; codes other than 4, 5, 6, 7, 9 and 14 post
 * nothing on success.
 */
suspend fun ListViewModel.ActionPointRequest(isAdd: Int, order: Int) {
    val result = runCatching {
        val key = prefsHelper.getString(myApplication, "ONETIME_KEY")
        repository.api.point(key, isAdd, order)
    }
    result.onSuccess {
        val chunks: MutableList<String> = it.data.parseList()
        // chunks[1] must be numeric before toInt() is called, so a non-numeric value falls to the
        // generic error instead of throwing.
        if (chunks.isNotEmpty() && chunks.get(0) == "SUCCESS" && chunks.get(1).isNumeric()) {
            if (6 == isAdd) {
                tabLiveData.setValue(chunks.get(1).toInt())
            } else if (7 == isAdd) {
                sexLiveData.setValue(chunks.get(1).toInt())
            } else if (4 == isAdd) {
                ageLiveData.setValue(chunks.get(1).toInt())
            } else if (5 == isAdd) {
                areaLiveData.setValue(chunks.get(1).toInt())
            } else if (9 == isAdd) {
                loadingLiveData.setValue(chunks.get(1).toInt())
            } else if (14 == isAdd) {
                orderLiveData.setValue(chunks.get(1).toInt())
            }
        } else if (chunks.isNotEmpty() && chunks.get(0) == "FAILED") {
            // Errors go to userLiveData whatever isAdd was.
            userLiveData.setValue(ErrorEvent(ErrorState(chunks.get(1), false)))
        } else {
            val string = myApplication.getString(R.string.error_common)
            userLiveData.setValue(ErrorEvent(ErrorState(string, false)))
        }
    }
    result.onFailure {
        val simpleName = "C0"
        logF(simpleName + " getActionPoint", "onFailure: " + it.message)
        // Unlike the other requests, a failed call shows the common error and not the network one.
        val string = myApplication.getString(R.string.error_common)
        userLiveData.setValue(ErrorEvent(ErrorState(string, false)))
    }
}
