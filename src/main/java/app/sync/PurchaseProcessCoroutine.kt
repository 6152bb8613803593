/*
 * Sends a Play Billing purchase's original JSON and signature with the ONETIME_KEY value. It
 * parses the tab-separated reply into a PurchaseResult or an ErrorEvent posted to helper, then
 * sets isEnabled to false once the reply is handled or the request throws. When the request
 * throws, this function posts error_common rather than error_network.
 */
package app.sync

import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.ErrorState
import app.dto.PurchaseResult
import net.melvodex.R
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import java.util.ArrayList

suspend fun FormViewModel.PurchaseProcessCoroutine(purchase: Purchase) {
    runCatching {
        val token = preferences.getString(myApplication, "ONETIME_KEY")
        val originalJson = purchase.originalJson
        val signature = purchase.signature
        repository.api.postAndroidConsumable(token, originalJson, signature)
    }.onSuccess { wrapper ->
        val s = wrapper.body()
        val arrayList = ArrayList<String>()
        if (!TextUtils.isEmpty(s) && s != null) {
            for (item in s.split("\t")) {
                arrayList.add(item.replace("||", "\n"))
            }
        }
        when {
            // Success needs at least five fields: "SUCCESS\t10\t20\t30\t1" gives
            // PurchaseResult(purchase, 10, 20, 30, true). Fields 1 to 3 must parse as integers,
            // and a SUCCESS reply with fewer fields falls to the else branch.
            arrayList.isNotEmpty() && arrayList[0] == "SUCCESS" && arrayList.size > 4 -> {
                val isPurchasedAheadOfTime = arrayList[4] == "1"
                val result = PurchaseResult(
                    purchase,
                    Integer.parseInt(arrayList[1]),
                    Integer.parseInt(arrayList[2]),
                    Integer.parseInt(arrayList[3]),
                    isPurchasedAheadOfTime
                )
                helper.postValue(ResultEvent(result))
            }
            arrayList.isNotEmpty() && arrayList[0] == "FAILED" -> {
                helper.postValue(ErrorEvent(ErrorState(arrayList.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
            }
            else -> {
                helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
            }
        }
        isEnabled = false
    }.onFailure { t ->
        val tag = "s"
        val message = " purchaseProcess"
        val errorMessage = "onFailure " + t.message
        helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
        isEnabled = false
    }
}
