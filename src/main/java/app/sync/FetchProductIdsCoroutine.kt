package app.sync

import util.CoroutineUtils
import app.dto.ProductId
import java.util.ArrayList

/**
 * Posts an empty list both when the server's first field is FAILED and when the body splits to
 * nothing.
 */
suspend fun FormViewModel.FetchProductIdsCoroutine() {
    runCatching {
        val oneTimeKey = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.getProductIds(oneTimeKey)
    }.onSuccess { wrapper ->
        val idList = ArrayList<ProductId>()
        // Each split row is read as two fields, id then label, trimmed; a shorter row throws
        // inside onSuccess.
        val split = CoroutineUtils.parseRows(wrapper.body())
        if (split.isNotEmpty() && split[0][0] != "FAILED") {
            split.forEach { idList.add(ProductId(it[0].trim(), it[1].trim())) }
        }
        resultLiveData.postValue(idList)
    }.onFailure { e ->
        val tag = "s"
        val msg = " getProductIds"
        val tagLabel = "onFailure: "
        val errorMessage = tagLabel + e.message
    }
}
