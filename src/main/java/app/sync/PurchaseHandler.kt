/*
 * Runs PurchaseProcessCoroutine for the billing Purchase on the IO dispatcher, suspending until it
 * returns.
 */
package app.sync

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FormViewModel.PurchaseHandler(purchase: Purchase) = withContext(Dispatchers.IO) {
    PurchaseProcessCoroutine(purchase)
}
