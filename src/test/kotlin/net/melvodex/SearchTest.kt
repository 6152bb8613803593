package net.melvodex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.UserProfile
import app.ui.ProfileFragment
import app.ui.SearchListFragment
import app.ui.SearchParamListFragment
import app.ui.SearchSettingFragment
import app.ui.ThumbnailGridFragment
import app.ui.ProvisionalThumbnailFragment
import app.ui.UserFragment
import dialogs.RadioDialogFragment
import net.melvodex.view.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import util.PrefsHelper

/**
 * User search (issue 8): results as thumbnails and as a list, conditions picked one value at a
 * time and saved, and the grid shown to a user not yet registered.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * JUnit builds a new test class instance for each test, so every test gets its own TestBackend
     * and server state.
     */
    private val t = TestBackend()

    /**
     * Signed in as a man (sexCd 1) aged 30. The expected results below rest on this: his first
     * search looks for women with a photo.
     */
    @Before fun setUp() { t.start(nick = "Aki", sexCd = 1, age = 30) }
    @After fun tearDown() = t.stop()

    /** Another user, with a photo unless [photo] is false (a first start searches only users with photos). */
    private fun user(nick: String, sexCd: Int, age: Int, photo: Boolean = true): Int {
        // u[1] is the key that withPhoto takes, and u[2] is the numeric user id returned as an
        // Int.
        val u = t.server.createUser(nick, sexCd, age, "Tokyo", 35.68, 139.76)
        if (photo) withPhoto(t.server, u[1])
        return u[2].toInt()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals [text]. A miss
     * throws. runCatching turns a miss in one subtree into null so the search goes on, and
     * firstNotNullOf throws once no child matches.
     */
    private fun withText(root: View, text: String): View = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOf { runCatching { withText(root.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    /** The shown rows, after a frame has laid the list out. */
    private fun rows(list: RecyclerView): List<View> {
        // Runs 20 ms of the main looper so pending layout passes run. childCount only counts rows
        // that are laid out, not every adapter item.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun page(main: MainActivity) = t.shownPage(main)

    /**
     * First RecyclerView in depth-first order. A leaf that is not a ViewGroup fails the cast, and
     * the parent's runCatching skips it.
     */
    private fun recycler(root: View): RecyclerView =
        if (root is RecyclerView) root else (0 until (root as ViewGroup).childCount).firstNotNullOf {
            runCatching { recycler(root.getChildAt(it)) }.getOrNull()
        }

    @Test
    fun searchShowsTheMatchingUsersAsThumbnailsAndAsAListAndATapOpensTheUser() {
        // Only Hanako and Yumi qualify: Jiro is a man and Nana has no photo, so two rows are
        // expected.
        user("Hanako", 2, 25); user("Yumi", 2, 41); user("Jiro", 1, 30); user("Nana", 2, 27, photo = false)
        val main = t.startMain()
        // a man's first start searches women with a photo
        main.findViewById<View>(R.id.nav_third).performClick()
        assertTrue(t.settle { (page(main) as? ThumbnailGridFragment)?.view?.let { rows(recycler(it)).size == 2 } == true })
        val grid = recycler(page(main)!!.requireView())
        // Sorted because the test does not fix the order the server returns. The first text of a
        // row is the nickname.
        assertEquals(listOf("Hanako", "Yumi"), rows(grid).map { t.texts(it).first() }.sorted())

        // the tab switches to the list form with the same users
        val tabs = (page(main)!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Tab 0 switches to the list form.
        tabs.getChildAt(0).performClick()
        assertTrue(t.settle { (page(main) as? SearchListFragment)?.view?.let { rows(recycler(it)).size == 2 } == true })
        val list = recycler(page(main)!!.requireView())
        // Matches on the joined texts, since a list row holds more than the nickname.
        val hanako = rows(list).first { t.texts(it).joinToString(" ").contains("Hanako") }
        hanako.performClick()
        assertTrue(t.settle { page(main) is UserFragment })
        assertEquals("Hanako", (page(main) as UserFragment).user.nickName)
    }

    @Test
    fun conditionsPickedOneValueAtATimeAreSavedAndTheNextSearchSendsThem() {
        // Ken (a man, 44) is the only user who fits "men aged 40 to 50".
        user("Hanako", 2, 25); user("Yumi", 2, 41); user("Jiro", 1, 30); user("Ken", 1, 44)
        // Read before the app starts. The last check expects exactly one search's cost to be taken
        // after this point.
        val before = t.server.pointsOf(t.myId)
        val main = t.startMain()
        main.findViewById<View>(R.id.nav_third).performClick()
        assertTrue(t.settle { (page(main) as? ThumbnailGridFragment)?.view?.let { rows(recycler(it)).size == 2 } == true })
        val tabs = (page(main)!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Tab 1 opens the search conditions.
        tabs.getChildAt(1).performClick()
        assertTrue(t.settle { page(main) is SearchSettingFragment && rows(recycler(page(main)!!.requireView())).isNotEmpty() })
        val settings = page(main) as SearchSettingFragment
        // Sorted by top, because child order in a RecyclerView need not follow screen order. Index
        // i is the i-th row from the top.
        fun settingRow(i: Int) = rows(recycler(settings.requireView())).sortedBy { it.top }[i]
        // Blank text views are filtered out. Row 4 shows its unset value and its label.
        assertEquals(listOf("指定なし", "Occupation"), t.texts(settingRow(4)).filter { it.isNotBlank() })

        /** Taps the value at [position] in the picker that opens next. */
        fun choose(position: Int, after: SearchParamListFragment? = null): SearchParamListFragment {
            // Waits for a resumed picker other than [after]. When picks are chained, this makes
            // the second call wait for the next picker instead of reusing the first.
            assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is SearchParamListFragment && it.isResumed && it !== after } })
            val picker = main.supportFragmentManager.fragments.last { it is SearchParamListFragment } as SearchParamListFragment
            val values = recycler(picker.requireView())
            // Scrolls first so the row at [position] is bound. rows() then lays it out.
            values.scrollToPosition(position); rows(values)
            // Matches by label, not by child index, because after scrolling the first shown child
            // is not position 0.
            val label = picker.searchParam.items(main)[position]
            rows(values).first { t.texts(it).contains(label) }.performClick()
            return picker
        }
        // sex: men (the second value), then age 40 to 50 (the age list starts with 18 after "not specified")
        settingRow(0).performClick()
        choose(2)
        assertTrue(t.settle { t.texts(settingRow(0)).contains("男性") })
        settingRow(1).performClick()
        // Age n is at position n - 17, since 18 sits at position 1. So 40 is at 23 and 50 at 33.
        // The inner call picks the minimum age; the outer one then waits for the next picker to
        // pick the maximum.
        choose(50 - 17, choose(40 - 17))
        // Both pickers must be closed before saving.
        assertTrue(t.settle { main.supportFragmentManager.fragments.none { it is SearchParamListFragment } })

        settings.requireView().findViewById<View>(R.id.button_save).performClick()
        assertEquals(2, PrefsHelper.getInt(t.app, "SEARCH_PARAM_SEX"))
        assertEquals(40, PrefsHelper.getInt(t.app, "SEARCH_PARAM_MIN_AGE"))
        assertEquals(50, PrefsHelper.getInt(t.app, "SEARCH_PARAM_MAX_AGE"))
        // After saving, only Ken matches: a man aged 40 to 50 with a photo.
        assertTrue(t.settle { (page(main) as? ThumbnailGridFragment)?.view?.let { rows(recycler(it)).size == 1 } == true })
        assertEquals("Ken", t.texts(rows(recycler(page(main)!!.requireView()))[0]).first())
        // the search after saving cost what points/getActionPoint (type 1) said
        val cost = t.server.get("points/getActionPoint?id=${t.me[1]}&type=1").split("\t")[1].toInt()
        assertEquals(before - cost, t.server.pointsOf(t.myId))
    }

    @Test
    fun aSearchThatCostsMoreThanTheUserHasShowsTheNotEnoughPointsPrompt() {
        user("Hanako", 2, 25)
        // Spends the whole balance (type 0), leaving 0 points.
        t.server.get("points/usePoint?id=${t.me[1]}&type=0&gold=${t.server.pointsOf(t.myId)}")
        val main = t.startMain()
        main.openPointPage(1)
        assertTrue(t.settle { (page(main) as? SearchSettingFragment)?.let { it.view != null && it.isResumed } == true })
        t.idle(50)
        page(main)!!.requireView().findViewById<View>(R.id.button_save).performClick()
        assertTrue(t.settle { t.texts(t.lastDialog(main)?.view).contains(main.getString(R.string.error_enough_point)) })
        // Balance stays 0: a refused search takes nothing.
        assertEquals(0, t.server.pointsOf(t.myId))
    }

    @Test
    fun anEmptyResultShowsTheEmptyState() {
        // Only a man exists, so the man's search for women finds nobody.
        user("Jiro", 1, 30)
        val main = t.startMain()
        main.findViewById<View>(R.id.nav_third).performClick()
        assertTrue(t.settle { page(main) is ThumbnailGridFragment })
        val screen = page(main) as ThumbnailGridFragment
        // The footer text is what shows the empty state.
        assertTrue(t.settle { screen.view?.findViewById<View>(R.id.text_footer)?.visibility == View.VISIBLE })
        assertEquals(0, rows(recycler(screen.requireView())).size)
    }

    @Test
    fun aUserNotYetRegisteredSeesTheProvisionalGridAndCanBlockOrCreateAProfile() {
        val hanako = user("Hanako", 2, 25); user("Yumi", 2, 41)
        // signed in on this device, activated but without a profile yet
        val a = t.server.get("users/activate?" + BackendServer.query("language", "ja", "country", "JP", "os_type", "1", "identification_id", "dev-prov")).split("\t")
        val key = t.server.post("users/init", mapOf("onetime_password" to a[1], "latitude" to "35.68", "longitude" to "139.76", "identification_id" to "dev-prov")).split("\t")[1]
        // Same layout as t.me: [1] is the key and [2] the user id.
        t.signIn(arrayOf(a[1], key, t.server.userIdOf(key).toString()))
        // 1, not the 2 a finished sign-up stores. This is what makes the provisional grid show.
        PrefsHelper.putInt(1, t.app, "USER_REGIST_CD")
        val main = t.startMain()
        main.findViewById<View>(R.id.nav_third).performClick()
        assertTrue(t.settle { (page(main) as? ProvisionalThumbnailFragment)?.view?.let { rows(recycler(it)).size == 2 } == true })
        val grid = page(main) as ProvisionalThumbnailFragment
        // a tap offers: create a profile, or block this user; block takes the user off the grid
        rows(recycler(grid.requireView())).first { t.texts(it).contains("Hanako") }.performClick()
        assertTrue(t.settle { t.lastDialog(main) is RadioDialogFragment })
        // Picks the block choice by its label, then confirms.
        withText(t.lastDialog(main)!!.requireView(), "このお相手をブロックする").performClick()
        withText(t.lastDialog(main)!!.requireView(), "OK").performClick()
        assertTrue(t.settle { grid.view?.let { rows(recycler(it)).map { r -> t.texts(r).first() } == listOf("Yumi") } == true })
        // The block list reply starts with the blocked user's id followed by a tab.
        assertTrue(t.server.get("users/userBlockList?id=$key").startsWith("$hanako\t"))
        // the first choice leads to making a profile
        rows(recycler(grid.requireView()))[0].performClick()
        assertTrue(t.settle { t.lastDialog(main) is RadioDialogFragment })
        withText(t.lastDialog(main)!!.requireView(), "OK").performClick()
        assertTrue(t.settle { page(main) is ProfileFragment })
    }
}

/** Gives the user whose one-time key is [key] a photo, through users/registProfile as the app sends it. */
fun withPhoto(server: BackendServer, key: String) {
    // Flag 0 is Base64.DEFAULT.
    val png = android.util.Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYGAAAAAEAAH2FzhVAAAAAElFTkSuQmCC", 0)
    val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", key)
        .addFormDataPart("picture", "p.png", png.toRequestBody("image/png".toMediaType())).build()
    // Runs synchronously on the test thread. The reply is not checked; close() releases it.
    OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/registProfile").post(body).build()).execute().close()
}
