package net.melvodex

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.billing.BillingManager
import app.ui.FavoriteListFragment
import app.ui.HistoryFragment
import app.ui.HomeListFragment
import app.ui.MessageThreadFragment
import app.ui.HomeFragment
import app.ui.ProfileFragment
import app.ui.SettingFragment
import app.ui.WebViewFragment
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/** MainActivity for a user registered on the stand-in server (issue 6). */
@RunWith(RobolectricTestRunner::class)
class CoreMainTest {
    private val t = TestBackend()

    @Before
    fun start() {
        // Cleared before t.start(), so this test's Application makes its own billing client.
        forgetBilling()
        t.start()
    }

    @After
    fun stop() {
        t.stop()
        // Cleared again, so no client is left over for the next test class.
        forgetBilling()
    }

    private fun homeShown(main: MainActivity) = t.settle { t.shownPage(main) is HomeFragment }

    /** The shown dialog whose texts hold [text]. */
    private fun prompt(main: MainActivity, text: String): DialogFragment {
        // Waits for a dialog holding the text, then takes the last match, which is the most
        // recently added.
        t.settle { main.supportFragmentManager.fragments.any { it is DialogFragment && t.texts(it.view).any { s -> text in s } } }
        return main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .last { t.texts(it.view).any { s -> text in s } }
    }

    private fun tapOk(dialog: DialogFragment, label: String = "OK") =
        textViews(dialog.requireView()).first { it.text.toString() == label }.performClick()

    @Test
    fun aRegisteredUserLandsOnTheHomeScreenWithTheServersBannerAndFirstRunDefaults() {
        val main = t.startMain()

        assertTrue(homeShown(main))
        val banner = t.server.baseUrl() + "pages/campaign?user=${t.myId}"
        // The banner loads the server's campaign page for this user's numeric id.
        assertTrue(t.settle { main.binding.webView.url == banner })
        assertEquals(View.VISIBLE, main.binding.webViewLayout.visibility)
        assertEquals(View.VISIBLE, main.binding.webView.visibility)
        // first normal start: the search defaults for a man (sex 1) are written
        assertEquals(1, PrefsHelper.getInt(t.app, "SEARCH_PARAM_SEX"))
        assertEquals(1, PrefsHelper.getInt(t.app, "SEARCH_PARAM_ATTACHMENT"))
    }

    @Test
    fun theNavigationButtonsOpenTheirScreensAndAScreenShownIsNotPushedTwice() {
        val main = t.startMain()
        homeShown(main)

        main.findViewById<View>(R.id.nav_second).performClick()
        t.settle { t.shownPage(main) is MessageThreadFragment }
        assertEquals(0, t.shownPage(main)!!.requireArguments().getInt("ARG_TAB"))
        main.findViewById<View>(R.id.nav_fourth).performClick()
        assertTrue(t.settle { t.shownPage(main) is ProfileFragment })
        main.findViewById<View>(R.id.nav_seventh).performClick()
        assertTrue(t.settle { t.shownPage(main) is HistoryFragment })
        main.findViewById<View>(R.id.button_settings).performClick()
        assertTrue(t.settle { t.shownPage(main) is SettingFragment })
        main.findViewById<View>(R.id.button_my_profile).performClick()
        assertTrue(homeShown(main))

        main.findViewById<View>(R.id.nav_fifth).performClick()
        assertTrue(t.settle { t.shownPage(main) is FavoriteListFragment })
        // A second tap on the tab already shown must keep the same fragment instance, not push a
        // new one.
        val onPage = t.shownPage(main)
        main.findViewById<View>(R.id.nav_fifth).performClick()
        t.idle(20)
        assertSame(onPage, t.shownPage(main))
    }

    @Test
    fun eachPromptsOkDoesItsAction() {
        val main = t.startMain()
        homeShown(main)

        // first start on API 33+: the notification prompt; its OK asks for the permission
        tapOk(prompt(main, "Allow notifications"))
        t.idle(10)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(android.Manifest.permission.POST_NOTIFICATIONS))

        main.showNotEnoughPointToast()
        tapOk(prompt(main, "not have enough points"))
        assertTrue(t.settle { t.shownPage(main) is HomeListFragment })

        main.showConfirmImageDialog()
        tapOk(prompt(main, "Register your profile image"), "Register")
        t.idle(20)
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)

        // a provisional user: a members-only tab gives the register prompt, whose OK opens HistoryFragment
        PrefsHelper.putInt(1, t.app, "USER_REGIST_CD")
        main.findViewById<View>(R.id.nav_fifth).performClick()
        tapOk(prompt(main, "Please register"))
        assertTrue(t.settle { t.shownPage(main) is HistoryFragment })
    }

    @Test
    fun theNewsWindowOpensByItselfWhileTheServerHasUnreadNotices() {
        // a new user has the unread welcome notice
        val main = t.startMain()
        homeShown(main)
        assertTrue(t.settle { main.supportFragmentManager.findFragmentById(R.id.frame_overlay) is WebViewFragment })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame_overlay)!!.requireArguments().getBoolean("ARG_IS_NEWS_WINDOW"))
        // its https page loads no http parts
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
            (main.supportFragmentManager.findFragmentById(R.id.frame_overlay) as WebViewFragment).binding.webView.settings.mixedContentMode)

        // the notice read, the next start shows no window
        val notice = t.server.get("messages/getAllMessages?" + BackendServer.query("id", t.me[1], "reload", "1")).split("\t")[0]
        t.server.get("messages/getMessage?" + BackendServer.query("id", t.me[1], "message_id", notice, "type", "3"))
        val again = t.startMain()
        homeShown(again)
        t.idle(50)
        assertEquals(null, again.supportFragmentManager.findFragmentById(R.id.frame_overlay))
    }

    @Test
    fun aLocationOnTheDeviceIsKeptForTheRequestsThatSendIt() {
        // Permission, provider and last location are set before the activity starts, so start-up
        // can read the fix.
        shadowOf(t.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = t.app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = 34.69; longitude = 135.5; time = System.currentTimeMillis()
            })

        val main = t.startMain()
        // Kept as strings, so 34.69 and 135.5 are compared as "34.69" and "135.5".
        t.settle { PrefsHelper.getString(t.app, "USER_LATITUDE") == "34.69" }

        assertEquals("34.69", PrefsHelper.getString(t.app, "USER_LATITUDE"))
        assertEquals("135.5", PrefsHelper.getString(t.app, "USER_LONGITUDE"))
        // the next search sends it to the server
        main.findViewById<View>(net.melvodex.R.id.nav_third).performClick()
        // Opening the search sends the kept position; the server's stored doubles must equal it
        // exactly.
        assertTrue(t.settle { t.server.positionOf(t.myId).toList() == listOf(34.69, 135.5) })
    }

    companion object {
        /** The billing client is one per process: forget the one an earlier test's Application made. */
        fun forgetBilling() {
            // The field is static, so set takes a null receiver, and null is stored as the value.
            BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        /**
         * Depth first. EditText and Button are TextViews, so they are included too.
         */
        fun textViews(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
