package net.melvodex

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api.ApiClient
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import net.melvodex.view.ui.MainActivity
import app.ui.FavoriteListFragment
import app.ui.HistoryFragment
import app.ui.MessageThreadFragment
import app.ui.ProfileFragment
import app.ui.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/** MainActivity for a user registered on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CoreMainTest {
    private lateinit var server: BackendServer
    private var userId = 0
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun registeredUser() {
        // the view-model factory keeps the first test's Application in a static field: forget it
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server = BackendServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        ApiClient.instance = null
        val (uid, key, id) = server.createUser("Aki", 1, 25, "Tokyo", 35.68, 139.76)
        userId = id.toInt()
        PrefsHelper.putString(app, "UID", uid)
        PrefsHelper.putString(app, "ONETIME_KEY", key)
        PrefsHelper.putInt(2, app, "USER_REGIST_CD")
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun settle(until: () -> Boolean) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun idle(times: Int) {
        for (i in 0 until times) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun shownDialogText(main: MainActivity): String? =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.view?.let { root -> collectTexts(root).joinToString(" ") }

    private fun collectTexts(view: android.view.View): List<String> = textViews(view).map { it.text.toString() }

    private fun textViews(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPurchaseHandedToTheBillingListenerIsSettledOnTheServerAndItsPointsShown() {
        val main = start()
        idle(300)
        val before = server.pointsOf(userId)
        val purchase = Purchase(
            """{"orderId":"GPA.9","packageName":"net.melvodex","productId":"point_100","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"token-9","acknowledged":false}""", "signature-9")

        main.billingClientLifecycle.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        settle { server.pointsOf(userId) == before + 100 && shownDialogText(main)?.contains("100") == true }

        assertEquals(before + 100, server.pointsOf(userId))
        assertTrue(shownDialogText(main).toString(), shownDialogText(main)!!.contains("100"))
    }

    private fun shownPage(main: MainActivity) = main.supportFragmentManager.findFragmentById(2131230866)

    @Test
    fun theNavigationButtonsOpenTheirScreensAndMarkTheirTab() {
        val main = start()
        idle(300)

        main.findViewById<android.view.View>(net.melvodex.R.id.nav_second).performClick()
        settle { shownPage(main) is MessageThreadFragment }
        assertEquals(0, shownPage(main)!!.requireArguments().getInt("ARG_TAB"))

        main.findViewById<android.view.View>(net.melvodex.R.id.nav_fourth).performClick()
        settle { shownPage(main) is ProfileFragment }

        main.findViewById<android.view.View>(net.melvodex.R.id.nav_seventh).performClick()
        settle { shownPage(main) is HistoryFragment }

        main.findViewById<android.view.View>(net.melvodex.R.id.nav_fifth).performClick()
        settle { shownPage(main) is FavoriteListFragment }
        val onPage = shownPage(main)
        main.findViewById<android.view.View>(net.melvodex.R.id.nav_fifth).performClick()
        idle(20)
        assertSame(onPage, shownPage(main))
    }

    @Test
    fun aLocationOnTheDeviceIsKeptForTheRequestsThatSendIt() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = 34.69; longitude = 135.5; time = System.currentTimeMillis()
            })

        start()
        settle { PrefsHelper.getString(app, "USER_LATITUDE") == "34.69" }

        assertEquals("34.69", PrefsHelper.getString(app, "USER_LATITUDE"))
        assertEquals("135.5", PrefsHelper.getString(app, "USER_LONGITUDE"))
    }
}
