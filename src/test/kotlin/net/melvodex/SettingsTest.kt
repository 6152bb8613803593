package net.melvodex

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMainBinding
import app.ui.ArticleFragment
import app.ui.AccountSucceedFragment
import app.ui.CrossingSettingFragment
import app.ui.EmailInputFragment
import app.ui.FavoriteListFragment
import app.ui.HomeListFragment
import app.ui.ImageFragment
import app.ui.InfoFragment
import app.ui.InquiryFragment
import app.ui.HelpListFragment
import app.ui.BlockedUserListFragment
import app.ui.PopupWindowChromeClient
import app.ui.SelectLocationFragment
import app.ui.SecessionFragment
import app.ui.SettingFragment
import app.ui.WebFragment
import app.ui.WebViewFragment
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Settings and support, each job run from where the user starts it in MainActivity against the
 * stand-in server: the settings rows, the block list with its release, help, inquiry, account
 * deletion and the next start, the in-app web page, the URL window and the image viewer.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * New per test, as in SearchTest. start() below signs a user in.
     */
    private val t = TestBackend()

    @Before fun setUp() { t.start() }
    @After fun tearDown() = t.stop()

    /**
     * The failure message names what was awaited.
     */
    private fun await(what: String, until: () -> Boolean) = assertTrue("timed out waiting for $what", t.settle(until))

    /**
     * Returns null, not an exception, when there is no RecyclerView.
     */
    private fun recycler(v: View?): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The row view at [position], laid out as on a screen. */
    private fun row(list: RecyclerView, position: Int): View {
        // Lays the list out at 1080 x 4000 so rows get bound. findViewHolderForAdapterPosition
        // returns null for an unbound row, and the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row whose texts include [label]. */
    private fun rowWith(list: RecyclerView, label: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { label in t.texts(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the text [label] inside [dialog]. */
    private fun tap(dialog: DialogFragment, label: String) {
        views(dialog.requireView()).first { it is TextView && it.text.toString() == label }.performClick()
        // Idles so whatever the tap starts runs before the next step.
        t.idle()
    }

    private fun dialogs(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The screen that the settings row labelled [label] opens. */
    private fun fromSettings(main: MainActivity, label: Int): Fragment {
        // Opens the settings page afresh on every call.
        main.openSettingsPage()
        t.idle()
        rowWith(recycler((t.shownPage(main) as SettingFragment).requireView())!!, main.getString(label)).performClick()
        t.idle()
        return t.shownPage(main)!!
    }

    @Test
    fun settingsRowsOpenTheScreensTheirLabelsNameAndTheCrossingRowSwitches() {
        val main = t.startMain()
        (main.binding as ActivityMainBinding).thirdIcon.performClick()
        t.idle()
        val settings = t.shownPage(main) as SettingFragment
        val list = recycler(settings.requireView())!!
        assertEquals(8, list.adapter!!.itemCount)
        val opens = listOf(R.string.text_add_point to HomeListFragment::class.java, R.string.text_register_email_address to EmailInputFragment::class.java,
            R.string.text_succeed to AccountSucceedFragment::class.java, R.string.text_crossing_setting to CrossingSettingFragment::class.java,
            R.string.text_help to HelpListFragment::class.java)
        for ((label, screen) in opens) {
            // Read again on each pass, since popping back can bring a new view.
            val again = t.shownPage(main) as SettingFragment
            rowWith(recycler(again.requireView())!!, main.getString(label)).performClick()
            t.idle()
            // The label is the message, so a failure names the row.
            assertEquals(main.getString(label), screen, t.shownPage(main)!!::class.java)
            main.supportFragmentManager.popBackStack()
            t.idle()
        }
        // The crossing row: "do" turns into "do not" once the server has the switch off.
        val shown = t.shownPage(main) as SettingFragment
        rowWith(recycler(shown.requireView())!!, main.getString(R.string.text_crossing)).performClick()
        await("the crossing row to read 'do not'") { main.getString(R.string.text_do_not) in t.texts(rowWith(recycler(shown.requireView())!!, main.getString(R.string.text_crossing))) }
        // The tap turned the switch off on the server, so it was on before.
        assertFalse(t.server.crossingOn(t.myId))
    }

    @Test
    fun aBlockedUserShowsInTheBlockListAndUnblockingReleasesItOnTheServer() {
        val other = t.server.createUser("Jiro", 1, 33, "Nagoya", 35.18, 136.90)
        // The block exists on the server before the app starts.
        t.server.get("users/userBlock?" + BackendServer.query("id", t.me[1], "target_user_id", other[2]))
        val main = t.startMain()
        // Favourites' header opens the block list.
        val favourites = t.show(main, FavoriteListFragment())
        favourites.binding.titleView.performClick()
        t.idle()
        val blocks = t.shownPage(main) as BlockedUserListFragment
        await("the blocked user") { blocks.adapter.itemCount == 1 }
        // The row shows nickname and city together.
        assertTrue("Jiro Nagoya" in t.texts(row(blocks.binding.recyclerView, 0)))
        // The row's release button asks first; OK releases the block.
        (blocks.binding.recyclerView.findViewHolderForAdapterPosition(0)!! as app.billing2.BlockListHolder).binding.imageView.performClick()
        t.idle()
        tap(dialogs(main).last(), "OK")
        await("the block released") { blocks.adapter.itemCount == 0 }
        // An empty block list answers with nothing once trimmed.
        assertEquals("", t.server.get("users/userBlockList?" + BackendServer.query("id", t.me[1])).trim())
        // The title text stays visible when the list is empty.
        assertEquals(View.VISIBLE, blocks.binding.titleText.visibility)
    }

    @Test
    fun theHelpListShowsTheServersHelpAndOpensItsDetail() {
        val main = t.startMain()
        main.openSettingsPage()
        t.idle()
        rowWith(recycler((t.shownPage(main) as SettingFragment).requireView())!!, main.getString(R.string.text_help)).performClick()
        t.idle()
        val help = t.shownPage(main) as HelpListFragment
        // Seven rows in all, including fixed rows such as the terms of use.
        await("the help rows") { help.adapter.itemCount == 3 + 4 }
        rowWith(recycler(help.requireView())!!, "Blocking users").performClick()
        t.idle()
        val detail = main.supportFragmentManager.fragments.filterIsInstance<InfoFragment>().single()
        // Body first, then title, in view order.
        assertEquals(listOf("A blocked user no longer sees you and cannot send you messages. You can release a block from the settings.", "Blocking users"),
            t.texts(detail.requireView()))
        // A fixed row (terms of use) opens its article.
        main.supportFragmentManager.popBackStack()
        t.idle()
        rowWith(recycler(help.requireView())!!, main.getString(2131821004)).performClick()
        t.idle()
        assertNotNull(main.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().singleOrNull())
    }

    @Test
    fun anInquiryReachesTheServerAndABlankOneIsNotSent() {
        val main = t.startMain()
        val inquiry = fromSettings(main, R.string.text_inquiry) as InquiryFragment
        // Only spaces, so nothing may reach the server.
        inquiry.binding.inputField.setText("   ")
        inquiry.binding.trailingIcon.performClick()
        t.idle()
        assertTrue(t.server.inquiriesOf(t.myId).isEmpty())
        inquiry.binding.inputField.setText("Where do I see my points?")
        inquiry.binding.trailingIcon.performClick()
        await("the sent dialog") { dialogs(main).any { it.arguments?.getString("ARG_MESSAGE") == main.getString(2131820683) } }
        assertEquals(listOf("Where do I see my points?"), t.server.inquiriesOf(t.myId))
        // The field is cleared after sending.
        assertEquals("", inquiry.binding.inputField.text.toString())
    }

    @Test
    fun deletingTheAccountEndsItOnTheServerAndTheNextStartIsANewUser() {
        val main = t.startMain()
        val session = fromSettings(main, R.string.text_secession) as SecessionFragment
        // The reasons load asynchronously; wait for all four.
        await("the reasons") { session.binding.radioGroup.childCount == 4 }
        val reasons = (0 until 4).map { session.binding.radioGroup.getChildAt(it) as RadioButton }
        assertEquals("I found a partner", reasons[0].text.toString())
        // The white reasons stand on the screen's dark background.
        assertEquals(Color.WHITE, reasons[0].currentTextColor)
        assertNotEquals(Color.WHITE, (session.requireView().background as ColorDrawable).color)
        reasons[2].performClick()
        session.binding.iconView.performClick()
        t.idle()
        tap(dialogs(main).last(), "Yes")
        await("the result dialog") { dialogs(main).any { it.arguments?.getString("ARG_REQUEST_KEY") == "KEY_RESULT" } }
        // reasons[2] was picked and the server stores 3: the stored value is the index plus 1.
        assertEquals(3, t.server.secessionReasonOf(t.myId))
        tap(dialogs(main).first { it.arguments?.getString("ARG_REQUEST_KEY") == "KEY_RESULT" }, "OK")
        // OK on the result dialog finishes MainActivity.
        assertTrue(main.isFinishing)
        // The next start: the old account is gone, so the app signs a new user up.
        val start = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        await("the sign-up form") { start.supportFragmentManager.findFragmentById(R.id.container) is SelectLocationFragment }
        val uid = PrefsHelper.getString(t.app, "UID")
        assertNotEquals(t.me[0], uid)
        assertNotEquals(t.myId, t.server.userIdOf(uid))
        // 0 on a new user's start, unlike 2 for a registered one.
        assertEquals(0, PrefsHelper.getInt(t.app, "USER_REGIST_CD"))
    }

    @Test
    fun answeringNoToTheDeletionKeepsTheAccountAndLeavesTheScreen() {
        val main = t.startMain()
        val session = fromSettings(main, R.string.text_secession) as SecessionFragment
        await("the reasons") { session.binding.radioGroup.childCount == 4 }
        session.binding.iconView.performClick()
        t.idle()
        tap(dialogs(main).last(), "No")
        // Null means no deletion was recorded.
        assertNull(t.server.secessionReasonOf(t.myId))
        assertFalse(t.shownPage(main) is SecessionFragment)
        // Still 2, so the user is still registered.
        assertEquals(2, PrefsHelper.getInt(t.app, "USER_REGIST_CD"))
    }

    @Test
    fun theInAppPageKeepsLinksInsideOpensNewWindowsOutsideAndBackGoesBack() {
        val main = t.startMain()
        // Added with a back stack entry so that Back can pop it.
        main.supportFragmentManager.beginTransaction()
            .replace(R.id.container, WebFragment().apply { arguments = bundleOf("ARG_URL" to t.server.baseUrl() + "pages/campaign") })
            .addToBackStack("web").commit()
        t.idle()
        val page = t.shownPage(main) as WebFragment
        val web = page.binding.webView
        assertEquals(t.server.baseUrl() + "pages/campaign", shadowOf(web).lastLoadedUrl)
        // A link stays in the page's own view.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, t.server.baseUrl() + "pages/pay"))
        // A new window (target=_blank) goes to the browser.
        shadowOf(web).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://other.example/news"))
        // false means no new WebView is made. The started intent carries the URL set in the
        // hit-test result above.
        assertFalse((shadowOf(web).webChromeClient as PopupWindowChromeClient).onCreateWindow(web, false, true, null))
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://other.example/news", browser.dataString)
        // Back: first the page's history, then out of the page.
        shadowOf(web).setCanGoBack(true)
        // While canGoBack is true, Back goes back in the page's history: goBack is called once and
        // the page stays.
        main.onBackPressedDispatcher.onBackPressed()
        t.idle()
        assertTrue(t.shownPage(main) is WebFragment)
        assertEquals(1, shadowOf(web).goBackInvocations)
        shadowOf(web).setCanGoBack(false)
        main.onBackPressedDispatcher.onBackPressed()
        t.idle()
        assertFalse(t.shownPage(main) is WebFragment)
    }

    @Test
    fun aLinkInTheMainPageOpensTheUrlWindowWhoseLinksGoToTheBrowser() {
        val main = t.startMain()
        // the news window of the new user's unread welcome notice is closed first
        assertTrue(t.settle { main.supportFragmentManager.fragments.any { it is WebViewFragment } })
        (main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().binding as app.databinding.WebClickBinding).imageView.performClick()
        t.idle()
        val url = t.server.baseUrl() + "pages/campaign"
        // true means the main view does not load the link; it opens the window.
        assertTrue(shadowOf(main.binding.webView).webViewClient.shouldOverrideUrlLoading(main.binding.webView, url))
        t.idle()
        val window = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(url, shadowOf(window.binding.webView).lastLoadedUrl)
        val inner = window.binding.webView
        // true: the inner link goes to the browser and the window closes.
        assertTrue(shadowOf(inner).webViewClient.shouldOverrideUrlLoading(inner, "https://other.example/news"))
        t.idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is WebViewFragment })
        assertEquals("https://other.example/news", shadowOf(main).nextStartedActivity.dataString)
        // The window's close button closes it too.
        shadowOf(main.binding.webView).webViewClient.shouldOverrideUrlLoading(main.binding.webView, url)
        t.idle()
        (main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().binding as app.databinding.WebClickBinding).imageView.performClick()
        t.idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is WebViewFragment })
    }

    @Test
    fun theImageViewerShowsTheImageAndClosesWhenTapped() {
        val main = t.startMain()
        // A product banner the server serves as a file.
        val image = Regex("http\\S+?\\.png").find(t.server.get("settlements/getProductIds?" + BackendServer.query("id", t.me[1])))!!.value
        main.openImagePage(image)
        t.idle()
        val viewer = main.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        // Waits until the image has been set on the view.
        await("the image") { viewer.binding.closeButton.drawable != null }
        viewer.binding.closeButton.performClick()
        t.idle()
        assertNull(main.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().singleOrNull())
    }
}
