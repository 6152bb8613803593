package app.sync

import util.ReplyParser
import app.dto.ProductId
import java.util.ArrayList
import util.Logger

/**
 * Posts an empty list when the server's first field is FAILED, when the body splits to nothing
 * and when the request fails.
 */
suspend fun FormViewModel.FetchProductIdsCoroutine() {
    runCatching {
        val oneTimeKey = preferences.getString(myApplication, "ONETIME_KEY")
        repository.api.getProductIds(oneTimeKey)
    }.onSuccess { wrapper ->
        val idList = ArrayList<ProductId>()
        // Each split row is read as two fields, id then label, trimmed; a shorter row throws
        // inside onSuccess.
        val split = ReplyParser.parseRows(wrapper.body())
        if (split.isNotEmpty() && split[0][0] != "FAILED") {
            split.forEach { idList.add(ProductId(it[0].trim(), it[1].trim())) }
        }
        resultLiveData.postValue(idList)
    }.onFailure { e ->
        val tag = "s"
        val msg = " getProductIds"
        val tagLabel = "onFailure: "
        val errorMessage = tagLabel + e.message
        Logger.log(tag + msg, errorMessage)
        resultLiveData.postValue(ArrayList<ProductId>())
    }
}
