package net.melvodex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BbsSearchBinding
import app.databinding.SelectBbsParamBinding
import app.dto.UserProfile
import app.ui.BbsSearchFragment
import app.ui.BbsSelectFragment
import app.ui.PostFragment
import app.ui.SearchFragment
import app.ui.UserFragment
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper
import java.io.File
import java.net.URL

/** The bulletin board's jobs, driven through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BoardTest {
    private val t = TestBackend()
    /**
     * A getter, so it reads t.server after t.start() has run, not when the test object is built.
     */
    private val server get() = t.server

    @Before fun setUp() { t.start() }
    @After fun tearDown() = t.stop()

    /** A post written by another user through the server's own path (category id as the server numbers it). */
    private fun postAs(nick: String, category: Int, title: String, contents: String): Array<String> {
        // Of the returned array, [1] is sent as the request id and [2] is the numeric user id, as
        // the checks on the opened profile use them.
        val user = server.createUser(nick, 2, 27, "Tokyo", 35.68, 139.76)
        val reply = server.post("boards/regist", mapOf("id" to user[1], "category" to "$category", "title" to title,
            "contents" to contents, "gold" to "0"))
        // The server's reply is the message, so a failure shows what it answered.
        assertTrue(reply, reply.startsWith("SUCCESS"))
        return user
    }

    /** The row at [pos] of [list], scrolled into view, and the view in it that takes clicks. */
    private fun row(list: RecyclerView, pos: Int): View {
        // Laid out first; otherwise findViewHolderForAdapterPosition returns null for rows not yet
        // bound.
        laidOut(list)
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        // Takes the first view with a click listener, depth first. The !! fails if the row has
        // none.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        return clickable(item)!!
    }

    /** The list measured and laid out (the test's looper runs no frames), every row in place. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    private fun rows(list: RecyclerView): List<String> = t.texts(laidOut(list))

    private inline fun <reified T : ViewDataBinding> bindingOf(d: DialogFragment): T = DataBindingUtil.getBinding<T>(d.requireView())!!

    private fun dialogText(main: MainActivity) = t.texts(t.lastDialog(main)?.view)

    private fun board(main: MainActivity): SearchFragment {
        t.settle { t.shownPage(main) is SearchFragment }
        val page = t.shownPage(main) as SearchFragment
        // Waits for the count text too, which these tests take as the sign that the list has
        // loaded.
        t.settle { page.view != null && page.binding.countView.text.isNotEmpty() }
        return page
    }

    @Test
    fun boardListsThePostsAndATapOpensThePoster() {
        val poster = postAs("Hana", 3, "Weekend hike", "Anyone coming along?")
        val main = t.startMain()
        // the board's button on the "My profile" page (fragment_home) opens the board
        (main.binding as app.databinding.ActivityMainBinding).secondIcon.performClick()
        assertTrue(t.settle { t.shownPage(main) is app.ui.HomeFragment && t.shownPage(main)!!.view != null })
        // view6 in the menu opens the board.
        DataBindingUtil.getBinding<app.databinding.MainMenuBaseBinding>(t.shownPage(main)!!.requireView())!!.view6.performClick()
        val page = board(main)
        t.settle { rows(page.binding.recyclerView).contains("Weekend hike") }
        val shown = rows(page.binding.recyclerView)
        // The message carries the shown rows, the adapter's item count and all page texts.
        assertTrue(shown.toString() + page.bbsSearchListAdapter.items.size + t.texts(page.view), shown.containsAll(listOf("Hana", "Hobbies", "Weekend hike")))
        row(page.binding.recyclerView, 0).performClick()
        assertTrue(t.settle { t.shownPage(main) is UserFragment })
        val user = t.shownPage(main)!!.requireArguments().getSerializable("ARG_USER") as UserProfile
        // The opened profile must be the poster's, matched on the numeric id in poster[2].
        assertEquals(poster[2].toInt(), user.userId)
        assertTrue(t.shownPage(main)!!.requireArguments().getInt("ARG_BBS_ID") > 0)
    }

    @Test
    fun conditionsPickedOnTheSettingsNarrowTheNextSearch() {
        postAs("Hana", 3, "Weekend hike", "Mountains on Saturday")
        postAs("Mika", 4, "Need advice", "About a hike too")
        postAs("Yuki", 3, "Board games", "Friday night")
        val main = t.startMain()
        main.openCategoryPage()
        var page = board(main)
        assertTrue(t.settle { rows(page.binding.recyclerView).containsAll(listOf("Weekend hike", "Need advice", "Board games")) })
        page.binding.titleView.performClick()
        assertTrue(t.settle { t.shownPage(main) is BbsSearchFragment })
        val settings = t.shownPage(main) as BbsSearchFragment
        assertTrue(t.settle { settings.categories.isNotEmpty() })
        // the category row (type 4) opens the picker, which lists "not specified" then the server's categories
        row(settings.binding().recyclerView, 3).performClick()
        assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is BbsSelectFragment && it.isResumed } })
        var picker = main.supportFragmentManager.fragments.last { it is BbsSelectFragment } as BbsSelectFragment
        assertTrue(t.settle { rows(picker.binding.recyclerView).contains("Hobbies") })
        row(picker.binding.recyclerView, picker.paramListAdapter.items.indexOf("Hobbies")).performClick()
        // Picking "Hobbies" stores 3, the same category id the posts above were made with.
        assertTrue(t.settle { settings.settingList.first { it.type == 4 }.intValue1 == 3 })
        // the sex row (type 1) is a one-value list: "女性" (women) is its second entry
        row(settings.binding().recyclerView, 0).performClick()
        assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is BbsSelectFragment && it.isResumed } })
        picker = main.supportFragmentManager.fragments.last { it is BbsSelectFragment && it.isResumed } as BbsSelectFragment
        // The entry at index 1 is stored as value 1.
        row(picker.binding.recyclerView, 1).performClick()
        assertTrue(t.settle { settings.settingList.first { it.type == 1 }.intValue1 == 1 })
        // the free word row (type 11) opens the text field
        row(settings.binding().recyclerView, 10).performClick()
        assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is BbsSelectFragment && it.isResumed } })
        picker = main.supportFragmentManager.fragments.last { it is BbsSelectFragment && it.isResumed } as BbsSelectFragment
        picker.binding.searchField.setText("hike")
        (picker.binding as SelectBbsParamBinding).searchIcon.performClick()
        assertTrue(t.settle { settings.settingList.first { it.type == 11 }.stringValue == "hike" })
        assertTrue(rows(settings.binding().recyclerView).toString(), rows(settings.binding().recyclerView).containsAll(listOf("Hobbies", "hike")))
        // Search saves the conditions and opens the board again, which searches with them
        val points = server.pointsOf(t.myId)
        DataBindingUtil.getBinding<BbsSearchBinding>(settings.requireView())!!.mSearchButton.performClick()
        // Must be a new SearchFragment instance, not the one shown before the settings.
        assertTrue(t.settle { t.shownPage(main) is SearchFragment && t.shownPage(main) !== page })
        page = board(main)
        // the board search costs its points (points/getActionPoint type 3) and sends the saved conditions
        assertTrue(t.settle { rows(page.binding.recyclerView).let { "Weekend hike" in it && "Need advice" !in it } })
        val shown = rows(page.binding.recyclerView)
        assertTrue(shown.toString(), "Board games" !in shown)
        // One board search costs 10 points.
        assertEquals(points - 10, server.pointsOf(t.myId))
        assertEquals(1, PrefsHelper.getInt(t.app, "BBS_PARAM_SEX"))
        assertEquals(3, PrefsHelper.getInt(t.app, "BBS_PARAM_CATEGORY_ID"))
        assertEquals("hike", PrefsHelper.getString(t.app, "BBS_WORD"))
    }

    @Test
    fun aSearchWithoutThePointsItCostsOffersMorePoints() {
        postAs("Hana", 3, "Weekend hike", "Anyone?")
        val all = server.pointsOf(t.myId)
        // Spends every point, so the balance is exactly 0 before the search.
        server.post("points/usePoint", mapOf("id" to t.me[1], "gold" to "$all", "type" to "1", "target_user_id" to "0"))
        assertEquals(0, server.pointsOf(t.myId))
        val main = t.startMain()
        val settings = t.show(main, BbsSearchFragment())
        settings.binding().mSearchButton.performClick()
        assertTrue(t.settle { dialogText(main).contains(main.getString(R.string.error_enough_point)) })
        val page = t.shownPage(main) as SearchFragment
        // A refused charge loads no results.
        assertEquals(0, page.bbsSearchListAdapter.items.size)
    }

    private fun BbsSearchFragment.binding() = DataBindingUtil.getBinding<BbsSearchBinding>(requireView())!!

    /** The post form, opened by the board list's "New post" button. */
    private fun openForm(main: MainActivity): PostFragment {
        main.openCategoryPage()
        board(main).requireView().findViewById<View>(R.id.button_new_post).performClick()
        assertTrue(t.settle { t.shownPage(main) is PostFragment })
        val form = t.shownPage(main) as PostFragment
        // Waits until the spinner holds its 5 categories and one is selected; the form is not used
        // before then.
        assertTrue(t.settle { form.binding.spinner.adapter?.count == 5 && form.selectedIndex >= 0 })
        return form
    }

    @Test
    fun aPostWithCategoryAndPhotoComesBackInTheSearch() {
        val photo = File(t.app.filesDir, "hike.png").apply { writeBytes(TINY_PNG) }
        val main = t.startMain()
        val form = openForm(main)
        form.binding.spinner.setSelection(2) // Hobbies
        form.binding.title.setText("Autumn hike")
        form.binding.content.setText("Leaves and a hot spring")
        // attach: the menu's Photo choice opens the system picker, answered with the test's image
        form.binding.firstImage.performClick()
        t.idle(5)
        bindingOf<app.databinding.RadioDialogBinding>(t.lastDialog(main)!!).okButton.performClick() // OK
        t.idle(5)
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // The picker's answer is fed back as a file Uri, as the system picker would return it.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        t.idle(5)
        assertEquals(Uri.fromFile(photo).toString(), form.attachmentImageUri)
        // post, confirm
        form.binding.thirdImage.performClick()
        t.idle(5)
        bindingOf<app.databinding.DialogChoiceBinding>(t.lastDialog(main)!!).okButton.performClick()
        // Both fields are cleared only after the post has gone through.
        assertTrue(t.settle { form.binding.title.text.isEmpty() && form.binding.content.text.isEmpty() })
        assertTrue(dialogText(main).contains(main.getString(R.string.dialog_write_result)))
        // the board, searched by its category and by a word of its title, shows it with its photo
        postAs("Hana", 1, "Autumn chat", "Hello")
        // 3 is the id of "Hobbies", the category picked at spinner index 2.
        PrefsHelper.putInt(3, t.app, "BBS_PARAM_CATEGORY_ID")
        PrefsHelper.putString(t.app, "BBS_WORD", "autumn")
        main.openCategoryPage()
        val page = board(main)
        assertTrue(t.settle { page.bbsSearchListAdapter.items.size == 1 })
        val found = page.bbsSearchListAdapter.items[0] as UserProfile
        assertEquals("Autumn hike", found.boardTitle)
        assertEquals("Hobbies", found.boardCategoryName)
        assertEquals(t.myId, found.userId)
        // The image URL in the result serves back the exact bytes that were attached.
        assertArrayEquals(TINY_PNG, URL(found.imageUrl).readBytes())
    }

    @Test
    fun anEmptyTitleShowsItsMessageAndSendsNothing() {
        val main = t.startMain()
        val form = openForm(main)
        form.binding.content.setText("Text without a title")
        form.binding.thirdImage.performClick()
        t.idle(5)
        assertTrue(dialogText(main).contains(main.getString(R.string.error_input_bbs)))
        // An empty reply to the full search means no post reached the server.
        val all = server.get("boards/search?" + BackendServer.query("id", t.me[1], "gold", "0"))
        assertEquals("", all)
    }

    @Test
    fun deleteTakesTheOwnPostOffTheBoard() {
        val main = t.startMain()
        // Registered through the server first, so the user already has a post for the form's
        // Delete to act on.
        server.post("boards/regist", mapOf("id" to t.me[1], "category" to "1", "title" to "Mine", "contents" to "Soon gone", "gold" to "0"))
        val form = openForm(main)
        // the form's Delete asks first; OK deletes
        form.requireView().findViewById<View>(R.id.button_delete).performClick()
        t.idle(5)
        assertTrue(dialogText(main).contains(main.getString(R.string.dialog_confirm_delete_bbs)))
        bindingOf<app.databinding.DialogChoiceBinding>(t.lastDialog(main)!!).okButton.performClick()
        assertTrue(t.settle { !server.get("boards/search?" + BackendServer.query("id", t.me[1], "gold", "0")).contains("Mine") })
        // The progress overlay must be hidden again once the delete reply is handled.
        assertTrue(t.settle { main.binding.progressLayout.visibility != View.VISIBLE })
    }

    companion object {
        /** A 1x1 PNG. */
        val TINY_PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
