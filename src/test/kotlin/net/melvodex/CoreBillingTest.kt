package net.melvodex

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreBillingTest {

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private val purchase = Purchase(
        """{"orderId":"GPA.1","packageName":"net.melvodex","productId":"point_100","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
        "signature-1"
    )

    @Test
    fun withoutPlayTheClientAnswersUnpaidAndOnlyAnOkUpdateDeliversPurchases() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val billing = app.billingClientLifecycle()
        assertSame(billing, app.billingClientLifecycle())

        billing.create()
        billing.queryPurchases()
        billing.queryProductDetails(listOf("point_100"))
        shadowOf(Looper.getMainLooper()).idle()
        // no Play Store here: nothing bought, no product details
        assertNull(billing.purchases.value)
        assertNull(billing.productDetailsState.value)

        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(billing.purchases.value)

        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(purchase), billing.purchases.value)
        assertEquals("token-1", billing.purchases.value!![0].purchaseToken)
    }
}
