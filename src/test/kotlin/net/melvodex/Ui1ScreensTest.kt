package net.melvodex

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.api.ApiClient
import app.dto.BbsParam
import app.dto.BbsSearchSetting
import app.dto.CrossingParam
import app.ui.ArticleFragment
import app.ui.BbsSearchFragment
import app.ui.BbsSelectFragment
import app.ui.CrossingListFragment
import app.ui.CrossingSettingFragment
import app.ui.EmailInputFragment
import app.ui.FavoriteListFragment
import app.ui.HistoryListFragment
import app.ui.InfoFragment
import app.ui.InquiryFragment
import app.ui.ListFragment
import app.ui.ListFragment2
import app.ui.MessageDetailFragment
import app.ui.MessageThreadFragment
import app.ui.AppListFragment
import app.ui.BlockListFragment
import app.ui.HomeListFragment
import app.ui.ImageFragment
import app.ui.MessageFragment
import app.ui.PostFormFragment
import app.ui.HistoryFragment
import app.ui.SettingFragment
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/**
 * The ui1 screens' jobs, each run through the app's own fragments inside MainActivity against the
 * stand-in server: the user is made through the server's paths, the screen is shown in the
 * activity's content container and driven through its views.
 */
@RunWith(RobolectricTestRunner::class)
class Ui1ScreensTest {
    companion object {
        // One server and one signed-in user for the class: the app's settings store (DataStore)
        // keeps its first values for the whole test run.
        private lateinit var server: BackendServer
        private lateinit var me: Array<String>

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
            me = server.createUser("Hanako", 2, 28, "Tokyo", 35.68, 139.76)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // the view-model factory keeps an earlier test's Application in a static field: forget it
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        ApiClient.instance = null
        val app = RuntimeEnvironment.getApplication()
        PrefsHelper.putString(app, "UID", me[0])
        PrefsHelper.putString(app, "ONETIME_KEY", me[1])
        PrefsHelper.putInt(2, app, "USER_REGIST_CD")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() {
        ApiClient.instance = null
    }

    private fun idle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun await(what: String, done: () -> Boolean) {
        if (!TestBackend().settle(done)) throw AssertionError("timed out waiting for $what")
    }

    private fun <T : Fragment> show(fragment: T): T {
        activity.supportFragmentManager.beginTransaction().replace(2131230866, fragment).commitNow()
        idle()
        return fragment
    }

    private inline fun <reified T : Fragment> shown(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    private fun dialogMessage(): String? =
        activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().lastOrNull()
            ?.requireArguments()?.getString("ARG_MESSAGE")

    @Test
    fun articleShowsTheTermsOfUseFromTheServer() {
        val article = show(ArticleFragment.newInstance(0))
        await("article text") { article.binding.titleText.text.contains("Terms of use") }
        assertEquals(activity.getString(R.string.sync_title_term_of_use), article.binding.subtitleText.text.toString())
    }

    @Test
    fun helpListShowsTheHelpRowsThenTheFixedRowsAndOpensADetail() {
        val help = show(ListFragment())
        await("help rows") { help.adapter.itemCount == 3 + 4 }
        help.adapter.onMessageSelected(help.adapter.items[0] as app.dto.ActionEvent)
        idle()
        val info = shown<InfoFragment>()!!
        assertEquals("How to use points", info.requireArguments().getString("ARG_TITLE"))
        assertTrue(info.requireArguments().getString("ARG_CONTENT")!!.startsWith("Points are used"))
    }

    @Test
    fun pickingABoardConditionUpdatesItsRow() {
        val search = show(BbsSearchFragment())
        assertEquals(11, search.settingList.size)
        search.openSearchResult(BbsParam.SEX, "")
        idle()
        val select = shown<BbsSelectFragment>()!!
        assertEquals(3, select.selectProfileListAdapter.itemCount)
        select.selectProfileListAdapter.onPageChanged(2)
        idle()
        assertEquals(2, search.settingList.first { it.type == 1 }.intValue1)
        assertTrue(shown<BbsSelectFragment>() == null || !shown<BbsSelectFragment>()!!.isAdded)
    }

    @Test
    fun registeringAnEmailAddressSavesItOnTheServer() {
        val form = show(EmailInputFragment())
        form.binding.emailInput.setText("hanako@example.com")
        form.binding.passwordInput.setText("secret12")
        form.binding.loginButton.performClick()
        await("saved") { server.get("users/getLoginUserData?" + BackendServer.query("id", me[1], "open_flag", "1")).contains("hanako@example.com") }
    }

    @Test
    fun blockListShowsTheBlockedUserAndReleasesTheBlock() {
        val other = server.createUser("Jiro", 1, 33, "Nagoya", 35.18, 136.90)
        server.get("users/userBlock?" + BackendServer.query("id", me[1], "target_user_id", other[2]))
        val blocks = show(ListFragment2())
        await("one blocked user") { blocks.adapter.itemCount == 1 }
        blocks.userProfile = blocks.adapter.items[0] as app.dto.UserProfile
        blocks.parentFragmentManager.setFragmentResult("KEY_REMOVE", android.os.Bundle())
        await("released") { blocks.adapter.itemCount == 0 }
    }

    @Test
    fun sendingAnInquiryClearsTheInputAndConfirms() {
        val inquiry = show(InquiryFragment())
        inquiry.binding.inputField.setText("How do points work?")
        inquiry.binding.trailingIcon.performClick()
        await("sent dialog") { dialogMessage() == activity.getString(2131820683) }
        assertEquals("", inquiry.binding.inputField.text.toString())
    }

    @Test
    fun anEmptyInquiryIsNotSent() {
        val inquiry = show(InquiryFragment())
        inquiry.binding.trailingIcon.performClick()
        idle()
        assertTrue(inquiry.viewModel.helper.value == null)
        assertTrue(dialogMessage() == null)
    }

    @Test
    fun messageBoxListsTheWelcomeNoticeAndOpensIt() {
        val box = show(MessageThreadFragment().apply { arguments = android.os.Bundle().apply { putInt("ARG_TAB", 0) } })
        await("a notice row") { box.messageThreadAdapter.allItems.isNotEmpty() }
        // Tapping the notice's row opens it.
        val position = box.messageThreadAdapter.visibleItems.indexOfFirst { (it as app.dto.MessageThread).messageType == 3 }
        box.binding.listView.measure(1080, 1920); box.binding.listView.layout(0, 0, 1080, 1920)
        box.binding.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val detail = shown<MessageDetailFragment>()!!
        await("notice text") { detail.binding.titleView.text.contains("Thank you for registering") }
    }

    @Test
    fun takingAnAccountOverWithItsMailAndPasswordConfirms() {
        val other = server.createUser("Shiro", 1, 35, "Kobe", 34.69, 135.19)
        server.get("users/registMailAddress?" + BackendServer.query("id", other[1], "mail_address", "shiro@example.com", "password", "pass1234"))
        val succeed = show(BlockListFragment())
        succeed.binding.emailField.setText("shiro@example.com")
        succeed.binding.passwordField.setText("pass1234")
        succeed.binding.loginButton.performClick()
        await("succeed dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>()
                .any { it.requireArguments().getString("ARG_REQUEST_KEY") == "KEY_SUCCEED" }
        }
    }

    @Test
    fun chatWithAUserShowsTheirMessages() {
        val other = server.createUser("Goro", 1, 29, "Kyoto", 35.01, 135.77)
        server.post("messages/sendMessage", mapOf("id" to other[1], "user_id" to me[2], "type" to "2", "gold" to "0",
            "message" to "Hello from Goro", "board_id" to "0"))
        val chat = show(MessageFragment.newInstance(other[2].toInt(), 0))
        await("the partner") { chat.currentUser.userId == other[2].toInt() }
        await("the message") { chat.messageAdapter.items.any { it.message == "Hello from Goro" } }
        // A reply typed and sent comes back in the refetched thread.
        await("the message cost") { chat.pickedIndex >= 0 }
        chat.binding.inputField.setText("Hi Goro")
        (chat.binding as app.databinding.MessageBinding).imageView_attach_video.performClick()
        await("the reply") { chat.messageAdapter.items.any { it.message == "Hi Goro" } }
    }

    @Test
    fun purchaseScreenShowsTheUsersPoints() {
        val purchase = show(HomeListFragment())
        await("points") { purchase.binding.titleText.text.toString() == activity.getString(2131820942, server.pointsOf(me[2].toInt())) }
    }

    @Test
    fun imageViewerClosesWhenTapped() {
        activity.openImagePage(server.baseUrl() + "files/none.png")
        idle()
        val viewer = shown<ImageFragment>()!!
        viewer.binding.closeButton.performClick()
        idle()
        assertTrue(shown<ImageFragment>() == null)
    }

    @Test
    fun startScreenLoadsTheSignedInUser() {
        await("user loaded") { (activity.application as MyApplication).isUserLoaded }
    }

    @Test
    fun choosingAnImageAttachmentOpensThePicker() {
        val form = show(PostFormFragment())
        form.parentFragmentManager.setFragmentResult("KEY_CHOOSE_ATTACHMENT", android.os.Bundle().apply { putInt("RESULT_SELECTED_KEY", 0) })
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", started.intent.type)
    }

    @Test
    fun settingsRowsOpenTheScreensTheirLabelsName() {
        val settings = show(SettingFragment())
        fun recycler(v: View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
        val rows = recycler(settings.requireView())!!.adapter as app.ui.ActionHandler
        fun open(type: Int) {
            rows.onMessageSelected(rows.items.map { it as app.dto.ActionEvent }.first { it.type == type })
            idle()
        }
        open(5)
        assertTrue(shown<EmailInputFragment>() != null)
        open(11)
        assertTrue(shown<ListFragment>() != null)
    }
}
