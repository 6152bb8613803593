package net.melvodex

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CrossingParamListFragment
import app.ui.CrossingSettingFragment
import app.ui.FavoriteListFragment
import app.ui.HistoryFragment
import app.ui.HistoryListFragment
import app.ui.UserFragment
import dialog.ConfirmDialog
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/**
 * Favourites, footprints, the crossing log and the crossing settings, run as a user: other users
 * act through the server's paths, this device's user taps the navigation, rows and dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * One backend per test, started before it and stopped after, so users created in one test are
     * not seen by the next.
     */
    private val t = TestBackend()

    @Before fun start() { t.start() }
    @After fun stop() = t.stop()

    /**
     * Depth-first; returns the first RecyclerView found, [v] itself included, or null when there
     * is none.
     */
    private fun recycler(v: View?): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The laid-out rows of the first list under [root]. */
    private fun rows(root: View?): List<View> {
        val list = recycler(root) ?: return emptyList()
        // The list has no laid-out window, so it is measured and laid out at 1080×4000 by hand.
        // Without this, findViewHolderForAdapterPosition finds no holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Rows past the 4000-pixel height have no holder and are dropped, so a long list comes
        // back short.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Drains the main looper after the tap so the page the item opens is shown.
     */
    private fun tapNav(main: MainActivity, id: Int) { main.findViewById<View>(id).performClick(); t.idle() }

    private fun rowTexts(main: MainActivity) = rows(t.shownPage(main)?.view).map { t.texts(it).joinToString(" ") }

    /**
     * The profile is found among the argument values by its type, not by key. Null when the page
     * is not a UserFragment or carries no UserProfile.
     */
    private fun shownUserId(main: MainActivity) = (t.shownPage(main) as? UserFragment)?.requireArguments()
        ?.let { a -> a.keySet().mapNotNull { a.get(it) as? app.dto.UserProfile }.firstOrNull()?.userId }

    /**
     * Exact text match, depth-first; the first match wins.
     */
    private fun viewWithText(v: View, text: String): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    /**
     * In a user's array, index 1 is the key sent as "id" to the server and index 2 is the numeric
     * user id.
     */
    private fun key(user: Array<String>) = user[1]

    @Test
    fun aFavouriteAddedFromAProfileShowsInTheListOpensTheUserAndIsRemovedAfterTheConfirm() {
        val taro = t.server.createUser("Taro", 2, 30, "Osaka", 34.69, 135.50)
        // A lambda, so each call fetches the server's list again.
        val favourites = { t.server.get("favorites/getFavorites?" + BackendServer.query("id", key(t.me), "order", "desc")) }
        // Taro viewed this user's profile; from the footprints this user opens Taro's and adds him.
        t.server.get("users/getUserData?" + BackendServer.query("id", key(taro), "target_user_id", t.me[2], "type", "0", "board_id", "0"))
        val main = t.startMain()
        tapNav(main, R.id.nav_eighth)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Taro") } })
        rows(t.shownPage(main)?.view).first().performClick()
        assertTrue(t.settle { shownUserId(main) == taro[2].toInt() })
        (t.shownPage(main) as UserFragment).binding.favoriteButton.performClick()
        t.idle()
        // The favourite button asks first; the last ConfirmDialog is the one it just opened.
        viewWithText(main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().last().requireView(), "OK")!!.performClick()
        assertTrue(t.settle { favourites().contains("Taro") })
        tapNav(main, R.id.nav_fifth)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Taro") } })
        assertTrue(t.shownPage(main) is FavoriteListFragment)
        // A row opens the user's profile.
        rows(t.shownPage(main)?.view).first().performClick()
        assertTrue(t.settle { shownUserId(main) == taro[2].toInt() })
        // Back from the profile, the favourites list must show the row again.
        main.supportFragmentManager.popBackStackImmediate()
        assertTrue(t.settle { rowTexts(main).any { it.contains("Taro") } })
        // The row's remove icon asks to confirm; OK removes the favourite on the server and from the list.
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.ViewFavoriteListBinding>(rows(t.shownPage(main)?.view).first())!!.imageView.performClick()
        t.idle()
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().last()
        viewWithText(confirm.requireView(), "OK")!!.performClick()
        assertTrue(t.settle { rowTexts(main).isEmpty() })
        // The row is gone from the screen; the server's list must have lost it too.
        assertTrue(!favourites().contains("Taro"))
    }

    @Test
    fun aVisitorShowsInFootprintsNewestFirstAndOpensTheirProfile() {
        val saburo = t.server.createUser("Saburo", 2, 40, "Sapporo", 43.06, 141.35)
        val shiro = t.server.createUser("Shiro", 2, 22, "Fukuoka", 33.59, 130.40)
        for (visitor in listOf(saburo, shiro)) {
            t.server.get("users/getUserData?" + BackendServer.query("id", key(visitor), "target_user_id", t.me[2], "type", "0", "board_id", "0"))
            // The pause gives the two visits distinct times, so the newest-first order is defined.
            Thread.sleep(5)
        }
        val main = t.startMain()
        tapNav(main, R.id.nav_eighth)
        assertTrue(t.settle { rowTexts(main).size == 2 })
        assertTrue(t.shownPage(main) is HistoryListFragment)
        // The later visitor is listed first.
        assertTrue(rowTexts(main)[0].contains("Shiro") && rowTexts(main)[1].contains("Saburo"))
        rows(t.shownPage(main)?.view)[1].performClick()
        assertTrue(t.settle { shownUserId(main) == saburo[2].toInt() })
    }

    @Test
    fun twoUsersNearbySeeEachOtherInTheCrossingLog() {
        // This user was last seen in Osaka; Mutsumi is in Tokyo, Nanami in Naha; crossings are on for all.
        t.server.get("users/search?" + BackendServer.query("id", key(t.me), "gold", "0", "latitude", "34.69", "longitude", "135.50"))
        val mutsumi = t.server.createUser("Mutsumi", 2, 31, "Tokyo", 35.683, 139.763)
        t.server.createUser("Nanami", 2, 27, "Naha", 26.21, 127.68)
        val mutsumiLog = { t.server.get("crossingLogs/getCrossingLogs?" + BackendServer.query("id", key(mutsumi))) }
        // Before the device reports its position, the nearby user's crossing log does not contain
        // this user.
        assertTrue(!mutsumiLog().contains("Aki"))
        // The phone is now in Tokyo, a few hundred metres from Mutsumi: the app saves the device's
        // position, and the next start-up sends it to the server.
        shadowOf(t.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(t.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6805; longitude = 139.7605; time = System.currentTimeMillis() })
        t.startMain()
        // The position is kept as a string and saved exactly as the location gave it.
        assertTrue(t.settle { PrefsHelper.getString(t.app, "USER_LATITUDE") == "35.6805" })
        // A fresh start-up is what sends the saved position to the server.
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup()
        assertTrue(t.settle { mutsumiLog().contains("Aki") })
        // The start-up ends by opening MainActivity (after the login-bonus notice, if one is shown).
        assertTrue(t.settle { shadowOf(startup.get()).peekNextStartedActivity() != null || startup.get().supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } })
        // If start-up stopped at the login-bonus dialog, its fragment result is sent as if the
        // dialog had closed, so start-up carries on.
        if (shadowOf(startup.get()).peekNextStartedActivity() == null) startup.get().supportFragmentManager.setFragmentResult("KEY_LOGIN_BONUS", android.os.Bundle())
        assertTrue(t.settle { shadowOf(startup.get()).peekNextStartedActivity() != null })
        // Start-up is torn down before MainActivity is started again.
        startup.pause().stop().destroy()
        // This user's crossing log, from the navigation, has Mutsumi and opens her profile.
        val main = t.startMain()
        tapNav(main, R.id.nav_seventh)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Mutsumi") } })
        assertTrue(t.shownPage(main) is HistoryFragment)
        // The user far away in the south never appears in the log.
        assertTrue(rowTexts(main).none { it.contains("Nanami") })
        rows(t.shownPage(main)?.view).first().performClick()
        assertTrue(t.settle { shownUserId(main) == mutsumi[2].toInt() })
    }

    @Test
    fun crossingSettingsPickedInTheListReachTheServerAndComeBack() {
        // About 300 m and about 2 km from this user's position.
        t.server.createUser("Mutsumi", 2, 31, "Tokyo", 35.683, 139.763)
        t.server.createUser("Kaoru", 2, 29, "Tokyo", 35.70, 139.76)
        val main = t.startMain()
        fun openCrossingSettings(): CrossingSettingFragment {
            main.openSettingsPage()
            t.idle()
            // The settings row "Crossing settings" opens them.
            rows(t.shownPage(main)?.view).first { t.texts(it).contains(main.getString(R.string.text_crossing_setting)) }.performClick()
            assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
            return t.shownPage(main) as CrossingSettingFragment
        }
        val crossing = openCrossingSettings()
        // The area row (second) opens the one-value picker; "within 1 km" is picked.
        rows(crossing.view)[1].performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingParamListFragment })
        // The picker's second row must be the 1 km choice before it is tapped.
        assertTrue(t.texts(rows(t.shownPage(main)?.view)[1]).contains("1km以内"))
        rows(t.shownPage(main)?.view)[1].performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        assertTrue(t.texts(rows(crossing.view)[1]).contains("1km以内"))
        crossing.requireView().findViewById<View>(R.id.button_save).performClick()
        assertTrue(t.settle { (t.lastDialog(main) as? ErrorDialog)?.requireArguments()?.getString("ARG_MESSAGE") == main.getString(2131820680) })
        // The server now keeps to 1 km: the crossing log has Mutsumi but not Kaoru.
        tapNav(main, R.id.nav_seventh)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Mutsumi") } })
        assertTrue(rowTexts(main).none { it.contains("Kaoru") })
        // Reopened, the settings show the saved area.
        assertTrue(t.texts(rows(openCrossingSettings().view)[1]).contains("1km以内"))
    }

    @Test
    fun anAgeRangeFromTwoPickersAndAKeywordNarrowTheCrossingLog() {
        t.server.createUser("Teako", 2, 28, "Tokyo", 35.683, 139.763)
        t.server.createUser("Teaki", 2, 35, "Tokyo", 35.682, 139.762)
        t.server.createUser("Mutsumi", 2, 28, "Tokyo", 35.681, 139.761)
        val main = t.startMain()
        // Opens the crossing settings straight from the activity, skipping the settings list.
        main.requestCrossingSetting()
        t.idle()
        val crossing = t.shownPage(main) as CrossingSettingFragment
        fun pick(position: Int) { rows(t.shownPage(main)?.view)[position].performClick(); t.idle() }
        // The age row asks for the lower bound, then opens the upper bound's picker by itself.
        rows(crossing.view)[3].performClick(); t.idle()
        pick(3)   // 20
        assertTrue(t.shownPage(main) is CrossingParamListFragment)
        pick(13)  // 30
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        // The item with type 4 holds the age range: value is the lower bound and value2 the upper.
        assertEquals(listOf(20, 30), crossing.items.first { it.type == 4 }.let { listOf(it.value, it.value2) })
        // The keyword row shows a text field; its search button hands the text back.
        rows(crossing.view)[10].performClick(); t.idle()
        val field = t.shownPage(main) as CrossingParamListFragment
        field.binding.searchField.setText("tea")
        field.requireView().findViewById<View>(R.id.button_search).performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        assertEquals("tea", crossing.items.first { it.type == 11 }.stringValue)
        crossing.requireView().findViewById<View>(R.id.button_save).performClick()
        assertTrue(t.settle { (t.lastDialog(main) as? ErrorDialog) != null })
        tapNav(main, R.id.nav_seventh)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Teako") } })
        // Of three users aged 28, 35 and 28, the 35-year-old is outside 20–30 and the third name
        // lacks "tea", so one row is left.
        assertEquals(1, rowTexts(main).size)
    }

    @Test
    fun sendingAMessageToCrossingsWithoutTheMessageIsRefusedAndNotKept() {
        val main = t.startMain()
        main.requestCrossingSetting()
        t.idle()
        val crossing = t.shownPage(main) as CrossingSettingFragment
        // "Send a message" (row 12) switched on, the message (row 13) left empty.
        rows(crossing.view)[11].performClick(); t.idle()
        // The picker's second row switches the option on.
        rows(t.shownPage(main)?.view)[1].performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        crossing.requireView().findViewById<View>(R.id.button_save).performClick()
        assertTrue(t.settle { (t.lastDialog(main) as? ErrorDialog)?.requireArguments()?.getString("ARG_MESSAGE") == "Please write the message to send." })
        main.requestCrossingSetting()
        t.idle()
        // The refused save kept nothing: after reopening, the type-12 switch still reads 0.
        assertEquals(0, (t.shownPage(main) as CrossingSettingFragment).items.first { it.type == 12 }.value)
    }
}
