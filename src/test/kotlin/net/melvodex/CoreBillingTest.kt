package net.melvodex

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.HomeListFragment
import app.ui.WebFragment
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Points and their purchase (issue 15): product list, billing flow, completion, informal payment page. */
@RunWith(RobolectricTestRunner::class)
class CoreBillingTest {
    private val t = TestBackend()

    @Before
    fun start() {
        // Cleared before t.start(), so the Application it creates builds a fresh billing client.
        CoreMainTest.forgetBilling()
        // The tracked events outlive a test. They are cleared under the same lock the check uses,
        // so single() sees only this test's event.
        synchronized(Adjust.trackedEvents) { Adjust.trackedEvents.clear() }
        t.start()
    }

    @After
    fun stop() {
        t.stop()
        CoreMainTest.forgetBilling()
    }

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    private fun dialogText(main: MainActivity) = t.texts(t.lastDialog(main)?.view).joinToString(" ")

    /** Product details as Play would give them (the client's own listener takes them; Play is not here). */
    private fun details(id: String, micros: Long) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }.newInstance(
            """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"",""" +
                """"oneTimePurchaseOfferDetails":{"priceAmountMicros":$micros,"priceCurrencyCode":"JPY","formattedPrice":"x"}}""")

    private fun firstImage(view: android.view.View): ImageView? = when (view) {
        is ImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstImage(view.getChildAt(it)) }
        else -> null
    }

    private fun purchaseList(main: MainActivity): HomeListFragment {
        t.settle { t.shownPage(main) is app.ui.HomeFragment }
        main.handleAction(1)
        t.settle { t.shownPage(main) is HomeListFragment }
        val list = t.shownPage(main) as HomeListFragment
        // Waits for all 3 products and the points title before the list is used.
        t.settle { list.binding.recyclerView.adapter!!.itemCount == 3 && list.binding.titleText.text.isNotEmpty() }
        return list
    }

    @Test
    fun thePurchaseListShowsTheServersProductsAndTheUsersPoints() {
        val main = t.startMain()
        val list = purchaseList(main)

        assertEquals(listOf("point_100", "point_500", "point_1000"),
            (list.productBannerListAdapter.items as List<app.dto.ProductId>).map { it.productId })
        assertEquals("${t.server.pointsOf(t.myId)} points", list.binding.titleText.text.toString())
    }

    @Test
    fun aBannerTapReachesTheBillingClientWhichAnswersUnpaidHere() {
        val main = t.startMain()
        val list = purchaseList(main)
        val before = t.server.pointsOf(t.myId)
        // the products' details reach the app through its own listener, so the tap goes on to launchBillingFlow
        main.billingClientLifecycle.onProductDetailsResponse(ok(), listOf(details("point_100", 120_000_000)))
        t.idle(10)
        // Cleared here, so the log check below sees only lines written after the tap.
        ShadowLog.clear()

        val recycler: RecyclerView = list.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED specs. The layout then fixes the size so row 0 gets a
        // view holder.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        firstImage(recycler.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        t.idle(20)

        assertTrue(dialogText(main), dialogText(main).contains("billing is not available"))
        // launchBillingFlow ran: the client's answer (no Play service here) came back through the app's listener
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("onPurchasesUpdated: -1") })
        // A failed flow leaves the balance unchanged.
        assertEquals(before, t.server.pointsOf(t.myId))
    }

    @Test
    fun aPurchaseHandedToTheBillingListenerIsSettledOnTheServerAndItsPointsShown() {
        val main = t.startMain()
        // Lets start-up requests finish before the balance is read, so only the purchase changes
        // it.
        t.idle(100)
        val before = t.server.pointsOf(t.myId)
        main.billingClientLifecycle.onProductDetailsResponse(ok(), listOf(details("point_100", 120_000_000)))
        val purchase = Purchase(
            """{"orderId":"GPA.9","packageName":"net.melvodex","productId":"point_100","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"token-9","acknowledged":false}""", "signature-9")

        main.billingClientLifecycle.onPurchasesUpdated(ok(), listOf(purchase))
        // point_100 adds exactly 100 points. The dialog shows that number.
        t.settle { t.server.pointsOf(t.myId) == before + 100 && dialogText(main).contains("100") }

        assertEquals(before + 100, t.server.pointsOf(t.myId))
        assertTrue(dialogText(main), dialogText(main).contains("100"))
        assertEquals(android.view.View.GONE, main.binding.progressLayout.visibility)
        val event = synchronized(Adjust.trackedEvents) { Adjust.trackedEvents.single() }
        // 120_000_000 micros / 1_000_000 = 120.0, the revenue reported for the order.
        assertEquals(120.0, event.revenue!!, 0.0)
        assertEquals("GPA.9", event.orderId)
    }

    @Test
    fun withoutPlayNothingIsBoughtAndOnlyAnOkUpdateDeliversPurchases() {
        val main = t.startMain()
        val billing = main.billingClientLifecycle
        t.idle(50)
        // no Play Store here: nothing bought, no product details
        assertNull(billing.productDetailsState.value)
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"point_100","purchaseState":0,"purchaseToken":"token-1"}""", "s")
        // A USER_CANCELED result delivers nothing, even with a purchase in the list.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), listOf(purchase))
        t.idle(50)
        assertNull(billing.purchases.value)
    }

    @Test
    fun withWebPaymentOnTheNotEnoughPointsPromptOpensTheServersPaymentPage() {
        t.app.isWebEnabled = true
        val main = t.startMain()
        assertTrue(t.settle { t.app.webUrl.isNotBlank() })
        // The payment page is baseUrl + "pages/pay?user=" + the numeric user id.
        assertEquals(t.server.baseUrl() + "pages/pay?user=${t.myId}", t.app.webUrl)

        main.showNotEnoughPointToast()
        t.idle(20)
        CoreMainTest.textViews(t.lastDialog(main)!!.requireView()).first { it.text.toString() == "OK" }.performClick()

        assertTrue(t.settle { t.shownPage(main) is WebFragment })
        assertEquals(t.app.webUrl, t.shownPage(main)!!.requireArguments().getString("ARG_URL"))
    }

    @Test
    fun atStartUpTheServersRejectFlagTurnsWebPaymentOnAndItsReviewFlagSkipsTheSearchDefaults() {
        // Both flags are set before the start-up activity runs its requests.
        t.server.setReject(true)
        t.server.setReview(true)
        org.robolectric.Robolectric.buildActivity(net.melvodex.view.ui.StartupActivity::class.java).setup()

        // set on the Application as start-up routes on (here the signed-in user goes on to the main screen)
        assertTrue(t.settle { t.app.isWebEnabled })
        assertTrue(t.app.hideBillingList)
        assertTrue(t.app.skipDefaultSearchParam)
    }
}
