package net.melvodex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CrossingListFragment
import app.ui.CrossingSettingFragment
import app.ui.FavoriteListFragment
import app.ui.HistoryFragment
import app.ui.HistoryListFragment
import app.ui.SettingFragment
import app.ui.UserFragment
import dialog.ConfirmDialog
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/**
 * Favourites, footprints, the crossing log and the crossing settings, run as a user: other users
 * act through the server's paths, this device's user taps the navigation, rows and dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val t = TestBackend()

    @Before fun start() { t.start() }
    @After fun stop() = t.stop()

    private fun recycler(v: View?): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The laid-out rows of the first list under [root]. */
    private fun rows(root: View?): List<View> {
        val list = recycler(root) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun tapNav(main: MainActivity, id: Int) { main.findViewById<View>(id).performClick(); t.idle() }

    private fun rowTexts(main: MainActivity) = rows(t.shownPage(main)?.view).map { t.texts(it).joinToString(" ") }

    private fun shownUserId(main: MainActivity) = (t.shownPage(main) as? UserFragment)?.requireArguments()
        ?.let { a -> a.keySet().mapNotNull { a.get(it) as? app.dto.UserProfile }.firstOrNull()?.userId }

    private fun viewWithText(v: View, text: String): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    private fun key(user: Array<String>) = user[1]

    @Test
    fun aFavouriteShowsInTheListOpensTheUserAndIsRemovedAfterTheConfirm() {
        val taro = t.server.createUser("Taro", 2, 30, "Osaka", 34.69, 135.50)
        t.server.get("favorites/regist?" + BackendServer.query("id", key(t.me), "target_user_id", taro[2]))
        val main = t.startMain()
        tapNav(main, R.id.nav_fifth)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Taro") } })
        assertTrue(t.shownPage(main) is FavoriteListFragment)
        // A row opens the user's profile.
        rows(t.shownPage(main)?.view).first().performClick()
        assertTrue(t.settle { shownUserId(main) == taro[2].toInt() })
        main.supportFragmentManager.popBackStackImmediate()
        assertTrue(t.settle { rowTexts(main).any { it.contains("Taro") } })
        // The row's remove icon asks to confirm; OK removes the favourite on the server and from the list.
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemBase2Binding>(rows(t.shownPage(main)?.view).first())!!.imageView.performClick()
        t.idle()
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        viewWithText(confirm.requireView(), "OK")!!.performClick()
        assertTrue(t.settle { rowTexts(main).isEmpty() })
        assertEquals("SUCCESS", t.server.get("favorites/getFavorites?" + BackendServer.query("id", key(t.me), "order", "desc")).trim())
    }

    @Test
    fun aVisitorShowsInFootprintsNewestFirstAndOpensTheirProfile() {
        val saburo = t.server.createUser("Saburo", 2, 40, "Sapporo", 43.06, 141.35)
        val shiro = t.server.createUser("Shiro", 2, 22, "Fukuoka", 33.59, 130.40)
        for (visitor in listOf(saburo, shiro)) {
            t.server.get("users/getUserData?" + BackendServer.query("id", key(visitor), "target_user_id", t.me[2], "type", "0", "board_id", "0"))
            Thread.sleep(5)
        }
        val main = t.startMain()
        tapNav(main, R.id.nav_eighth)
        assertTrue(t.settle { rowTexts(main).size == 2 })
        assertTrue(t.shownPage(main) is HistoryListFragment)
        assertTrue(rowTexts(main)[0].contains("Shiro") && rowTexts(main)[1].contains("Saburo"))
        rows(t.shownPage(main)?.view)[1].performClick()
        assertTrue(t.settle { shownUserId(main) == saburo[2].toInt() })
    }

    @Test
    fun twoUsersNearbySeeEachOtherInTheCrossingLog() {
        // Mutsumi's phone is a few hundred metres from this user's; crossings are on for both.
        val mutsumi = t.server.createUser("Mutsumi", 2, 31, "Tokyo", 35.683, 139.763)
        t.server.createUser("Nanami", 2, 27, "Naha", 26.21, 127.68)
        val main = t.startMain()
        tapNav(main, R.id.nav_seventh)
        assertTrue(t.settle { rowTexts(main).any { it.contains("Mutsumi") } })
        assertTrue(t.shownPage(main) is HistoryFragment)
        assertTrue(rowTexts(main).none { it.contains("Nanami") })
        // Mutsumi sees this user too.
        assertTrue(t.server.get("crossingLogs/getCrossingLogs?" + BackendServer.query("id", key(mutsumi))).contains("Aki"))
        rows(t.shownPage(main)?.view).first().performClick()
        assertTrue(t.settle { shownUserId(main) == mutsumi[2].toInt() })
    }

    @Test
    fun crossingSettingsPickedInTheListReachTheServerAndComeBack() {
        val main = t.startMain()
        main.openSettingsPage()
        t.idle()
        val settings = t.shownPage(main) as SettingFragment
        // Settings row 8 opens the crossing settings.
        rows(settings.view).first { t.texts(it).contains(main.getString(R.string.text_crossing_setting)) }.performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        val crossing = t.shownPage(main) as CrossingSettingFragment
        // The sex row (third) opens the one-value picker; its second option is picked.
        rows(crossing.view)[2].performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingListFragment })
        rows(t.shownPage(main)?.view)[1].performClick()
        assertTrue(t.settle { t.shownPage(main) is CrossingSettingFragment })
        assertEquals(1, crossing.items.first { it.type == 3 }.value)
        crossing.requireView().findViewById<View>(R.id.button_save).performClick()
        assertTrue(t.settle { (t.lastDialog(main) as? ErrorDialog) != null })
        // The server now applies the condition: only women (sex 0 sent for the first option) stay.
        val reopened = t.show(main, CrossingSettingFragment())
        assertEquals(1, reopened.items.first { it.type == 3 }.value)
        assertTrue(rowTexts(main)[2].isNotBlank())
    }

    @Test
    fun theSwitchInSettingsTurnsCrossingsOff() {
        val mutsumi = t.server.createUser("Mutsumi", 2, 31, "Tokyo", 35.683, 139.763)
        val main = t.startMain()
        main.openSettingsPage()
        t.idle()
        val row = { rows(t.shownPage(main)?.view).first { t.texts(it).contains(main.getString(R.string.text_crossing)) } }
        assertTrue(t.texts(row()).contains(main.getString(R.string.text_do)))
        row().performClick()
        assertTrue(t.settle { t.texts(row()).contains(main.getString(R.string.text_do_not)) })
        // Crossings off: this user is no longer met by Mutsumi.
        assertTrue(!t.server.get("crossingLogs/getCrossingLogs?" + BackendServer.query("id", key(mutsumi))).contains("Aki"))
    }
}
