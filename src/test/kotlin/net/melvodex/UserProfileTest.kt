package net.melvodex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dto.UserProfile
import app.ui.ImageFragment
import app.ui.MessageFragment
import app.ui.UserFragment
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Another user's profile (issue 9): the visit shows in their footprints; favourite, report and
 * block each after their confirm dialog reach the server; the photo costs points; "send message"
 * opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val t = TestBackend()
    private lateinit var hanako: Array<String>
    private val hanakoId get() = hanako[2].toInt()

    @Before fun setUp() {
        t.start(nick = "Aki", sexCd = 1, age = 30)
        hanako = t.server.createUser("Hanako", 2, 25, "Tokyo", 35.68, 139.76)
        withPhoto(t.server, hanako[1])
    }

    @After fun tearDown() = t.stop()

    private fun withText(root: View, text: String): View = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOf { runCatching { withText(root.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    /** Opens Hanako's profile as the lists do, and waits until it has loaded. */
    private fun openHanako(main: MainActivity): UserFragment {
        main.openUserPage(UserProfile().also { it.userId = hanakoId }, 0)
        assertTrue(t.settle { (t.shownPage(main) as? UserFragment)?.let { it.isAdded && it.user.nickName == "Hanako" } == true })
        return t.shownPage(main) as UserFragment
    }

    private fun dialogText(main: MainActivity) = t.texts(t.lastDialog(main)?.view).joinToString(" ")

    /** Taps the dialog's OK and waits until it has gone. */
    private fun ok(main: MainActivity) {
        val dialog = t.lastDialog(main)!!
        withText(dialog.requireView(), "OK").performClick()
        assertTrue(t.settle { !dialog.isAdded })
    }

    @Test
    fun theProfileShowsAndTheVisitIsInTheirFootprints() {
        val main = t.startMain()
        val screen = openHanako(main)
        assertTrue(t.texts(screen.view).contains("Hanako"))
        val visits = t.server.get("visitLogs/getVisitLogs?id=${hanako[1]}&order=desc")
        assertTrue(visits, visits.startsWith("${t.myId}\tAki\t"))
    }

    @Test
    fun favouriteReportAndBlockEachReachTheServerAfterTheirConfirmDialog() {
        val main = t.startMain()
        val screen = openHanako(main)
        screen.requireView().findViewById<View>(R.id.button_add_to_favorites).performClick()
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.dialog_confirm_add_favorite)) })
        ok(main)
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.dialog_add_favorite_result)) })
        assertTrue(t.server.get("favorites/getFavorites?id=${t.me[1]}").startsWith("$hanakoId\t"))
        ok(main)

        screen.requireView().findViewById<View>(R.id.button_report_or_block).performClick()
        assertTrue(t.settle { t.lastDialog(main) is dialogs.RadioDialogFragment })
        withText(t.lastDialog(main)!!.requireView(), "Report").performClick()
        ok(main)
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.dialog_confirm_report)) })
        ok(main)
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.dialog_report_result)) })
        ok(main)

        // once reported, the same button asks to confirm a block; the blocked user leaves the screen
        screen.requireView().findViewById<View>(R.id.button_report_or_block).performClick()
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.dialog_confirm_block)) })
        ok(main)
        assertTrue(t.settle { t.server.get("users/userBlockList?id=${t.me[1]}").startsWith("$hanakoId\t") && t.shownPage(main) !is UserFragment })
        assertFalse(t.server.get("users/search?id=${t.me[1]}").contains("Hanako"))
    }

    @Test
    fun thePhotoOpensForItsPointsAndWithoutPointsThePromptShows() {
        val main = t.startMain()
        var screen = openHanako(main)
        val before = t.server.pointsOf(t.myId)
        assertTrue(t.settle { screen.reportIndex > 0 })
        screen.requireView().findViewById<View>(R.id.button_photo).performClick()
        assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is ImageFragment } })
        assertEquals(before - screen.reportIndex, t.server.pointsOf(t.myId))

        // someone else's photo, with every point spent
        val yumi = t.server.createUser("Yumi", 2, 27, "Tokyo", 35.68, 139.76)
        withPhoto(t.server, yumi[1])
        t.server.get("points/usePoint?id=${t.me[1]}&type=0&gold=${t.server.pointsOf(t.myId)}")
        main.supportFragmentManager.popBackStack(); t.idle()
        main.openUserPage(UserProfile().also { it.userId = yumi[2].toInt() }, 0)
        assertTrue(t.settle { (t.shownPage(main) as? UserFragment)?.let { it.isAdded && it.user.nickName == "Yumi" && it.reportIndex > 0 } == true })
        screen = t.shownPage(main) as UserFragment
        screen.requireView().findViewById<View>(R.id.button_photo).performClick()
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.error_enough_point)) })
        assertFalse(main.supportFragmentManager.fragments.any { it is ImageFragment })
    }

    @Test
    fun sendMessageOpensTheChatWithThatUser() {
        val main = t.startMain()
        val screen = openHanako(main)
        screen.requireView().findViewById<View>(R.id.button_send_a_message).performClick()
        assertTrue(t.settle { t.shownPage(main) is MessageFragment })
        assertEquals(hanakoId, t.shownPage(main)!!.requireArguments().getInt("ARG_USER_ID"))
    }
}
