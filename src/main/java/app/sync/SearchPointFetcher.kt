package app.sync

import common.CoroutineUtils
import util.PrefsHelper

class SearchPointFetcher(private val store: ListViewModel) {

    suspend fun fetch() {
        // Failures of the request are only logged; selectedTab keeps its old value.
        runCatching {
            val userToken = PrefsHelper.getValue(store.application, "ONETIME_KEY")
            store.repository.service.searchPoint(userToken, 1)
        }
            .onSuccess { response ->
                val returnCode = CoroutineUtils.splitResult(response.data)
                // Index 1 is read only after a non-empty check, so a single-element "SUCCESS"
                // result would throw here outside runCatching.
                if (returnCode.isNotEmpty() && returnCode[0] == "SUCCESS" && CoroutineUtils.isNumeric(returnCode[1])) {
                    store.selectedTab = returnCode[1].toInt()
                }
            }
            .onFailure { "onFailure: ${it.message}".logE("${ListViewModel::class.java.simpleName} setSearchPoint") }
    }
}
