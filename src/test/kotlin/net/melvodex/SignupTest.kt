package net.melvodex

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.RegisterFormBinding
import app.ui.SelectLocationFragment
import app.dialogs.SerializedListDialog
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
 * Sign-up (SelectLocationFragment), e-mail and password, account take-over and the terms pages,
 * driven from a new install's start-up against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    private val t = TestBackend()
    private val server get() = t.server

    /**
     * Not signed in, so start-up begins at the sign-up form.
     */
    @Before fun setUp() { t.start(signIn = false) }
    @After fun tearDown() { t.stop() }

    /** Runs the main looper until [until] holds; 60 s at most, as the shared machine can be slow. */
    private fun settle(until: () -> Boolean): Boolean = t.settle(60, until)

    /** Starts the app as from the launcher on a device whose ANDROID_ID is [device]. */
    private fun install(device: String): StartupActivity {
        // Set before the activity is built. Each test uses its own id, so the installs do not
        // share a device.
        Settings.Secure.putString(t.app.contentResolver, Settings.Secure.ANDROID_ID, device)
        return Robolectric.buildActivity(StartupActivity::class.java).setup().get()
    }

    private fun signUpForm(activity: FragmentActivity): SelectLocationFragment {
        assertTrue("sign-up form", settle { activity.supportFragmentManager.findFragmentById(R.id.container) is SelectLocationFragment })
        return activity.supportFragmentManager.findFragmentById(R.id.container) as SelectLocationFragment
    }

    private fun dialogs(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.isAdded }

    /** The text view reading [text] under [view]. */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row [label] in the shown prefecture or city list. */
    private fun pick(activity: FragmentActivity, label: String) {
        assertTrue("picker", settle { dialogs(activity).any { it is SerializedListDialog } })
        val list = (dialogs(activity).last { it is SerializedListDialog } as SerializedListDialog).binding.recyclerView
        // Scrolls to the label's index so its row is bound. A missing label makes find return
        // null, and the !! below throws.
        list.scrollToPosition((list.adapter as app.dialogs.RecordAdapter).items.indexOf(label))
        t.idle(5)
        tap(find(list, label)!!)
    }

    /** Runs the activity [activity] started, as the device would. */
    private fun next(activity: Activity): Activity {
        // nextStartedActivity takes the intent off the queue. The activity is then built from that
        // intent.
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps [view], or the nearest parent that takes taps (a list row). */
    private fun tap(view: View) {
        var v: View = view
        // Climbs to the first ancestor with a click listener. If there is none, the top view gets
        // the click.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        t.idle(5)
    }

    private fun dialogWith(activity: FragmentActivity, key: String): DialogFragment? =
        dialogs(activity).lastOrNull { it.arguments?.getString("ARG_REQUEST_KEY") == key }

    private fun message(activity: FragmentActivity): String? =
        dialogs(activity).lastOrNull { it !is SerializedListDialog }?.arguments?.getString("ARG_MESSAGE")

    /** Lets start-up in [start] run on to MainActivity, tapping OK on the login-bonus notice when one shows. */
    private fun reachMain(start: FragmentActivity): MainActivity {
        assertTrue("the login bonus notice or MainActivity", settle {
            // peek leaves the intent queued, so next() can still take it.
            shadowOf(start).peekNextStartedActivity() != null || dialogWith(start, "KEY_LOGIN_BONUS") != null
        })
        // The bonus notice is optional; OK is tapped only if it shows.
        dialogWith(start, "KEY_LOGIN_BONUS")?.let { tap(find(it.requireView(), "OK")!!) }
        return next(start) as MainActivity
    }

    /** A second device's fresh install: empty settings, another ANDROID_ID, the same server. */
    private fun freshSettings() {
        (Class.forName("util.PrefsHelperKt").getDeclaredField("stores").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        java.io.File(t.app.filesDir, "datastore/settings.preferences_pb").delete()
    }

    /** An account made on the server with an e-mail address and password set. */
    private fun accountWithMail(nick: String, mail: String, password: String): Array<String> {
        val user = server.createUser(nick, 1, 31, "Osaka", 34.69, 135.50)
        // The server answers SUCCESS when mail and password are saved.
        assertEquals("SUCCESS", server.get("users/registMailAddress?" + BackendServer.query("id", user[1], "mail_address", mail, "password", password)))
        return user
    }

    @Test
    fun newUserSignsUpWithACityAndLandsInTheApp() {
        val start = install("signup-device-1")
        val form = signUpForm(start)
        val b = form.binding as RegisterFormBinding
        b.femaleButton.performClick()      // woman
        b.nicknameEdit.setText("Hanako")  // nickname
        b.ageEdit.setText("27")         // age
        b.addressView.performClick()        // where you live: the prefecture list, then the city list
        assertTrue(settle { dialogs(start).any { it is SerializedListDialog } })
        // The prefecture list comes first, then the city list.
        assertEquals(start.getString(R.string.text_select_prefecture), (dialogs(start).last() as SerializedListDialog).binding.titleText.text)
        pick(start, "大阪府")
        assertTrue(settle { dialogs(start).any { it is SerializedListDialog } })
        assertEquals(start.getString(R.string.text_select_city), (dialogs(start).last() as SerializedListDialog).binding.titleText.text)
        pick(start, "堺市")
        // The three address parts are joined by spaces on the form.
        assertEquals("日本 大阪府 堺市", b.addressView.text.toString())
        b.checkBox.isChecked = true
        b.registerButton.performClick()     // register

        // registered, start-up runs again: the day's login bonus shows, then the app opens
        assertTrue(settle { dialogWith(start, "KEY_LOGIN_BONUS") != null })
        assertTrue(message(start)!!.startsWith("Login bonus"))
        reachMain(start)
        val key = PrefsHelper.getString(t.app, "ONETIME_KEY")
        val data = server.get("users/getLoginUserData?" + BackendServer.query("id", key, "open_flag", "0")).split("\t")
        // Fields: SUCCESS, nickname, sex ("2" for the woman picked), address joined with ", ",
        // age.
        assertEquals(listOf("SUCCESS", "Hanako", "2", "日本, 大阪府, 堺市", "27"), data.take(5))
        assertEquals(2, PrefsHelper.getInt(t.app, "USER_REGIST_CD"))
    }

    @Test
    fun eachSignUpCheckShowsItsMessage() {
        val start = install("signup-device-3")
        val b = signUpForm(start).binding as RegisterFormBinding
        b.registerButton.performClick()
        assertTrue(settle { message(start) != null })
        // All four errors show at once, one per line, in this order.
        assertEquals(listOf(R.string.error_empty_nick_name, R.string.error_empty_address, R.string.error_input_age,
            R.string.error_confirm_terms_of_service).joinToString("\n") { start.getString(it) }, message(start))
        tap(find(dialogs(start).last().requireView(), "OK")!!)
        // abroad needs no city; a nickname of blanks and an age of 100 still fail, and nothing is sent
        b.nicknameEdit.setText("  ")
        b.ageEdit.setText("100")
        b.addressView.performClick()
        // Choosing abroad opens no city list.
        pick(start, "海外")
        assertEquals("海外", b.addressView.text.toString())
        b.checkBox.isChecked = true
        b.registerButton.performClick()
        assertTrue(settle { message(start) != null })
        // Address and terms now pass. A blank-only nickname and age 100 still fail.
        assertEquals(start.getString(R.string.error_empty_nick_name) + "\n" + start.getString(R.string.error_input_age), message(start))
        // an age of more digits than a number holds is an age error too
        tap(find(dialogs(start).last().requireView(), "OK")!!)
        // 11 digits is more than Int.MAX_VALUE (2147483647) can hold. It must give the age error.
        b.ageEdit.setText("12345678901")
        b.registerButton.performClick()
        assertTrue(settle { message(start) != null })
        assertEquals(start.getString(R.string.error_empty_nick_name) + "\n" + start.getString(R.string.error_input_age), message(start))
    }

    @Test
    fun aCityListTheNetworkCannotFetchShowsTheNetworkError() {
        val start = install("signup-device-6")
        val b = signUpForm(start).binding as RegisterFormBinding
        b.addressView.performClick()
        assertTrue(settle { dialogs(start).any { it is SerializedListDialog } })
        // Stopped after the prefecture list is shown, so only the city list fetch fails.
        server.stop()  // the network drops
        pick(start, "大阪府")
        assertTrue(settle { message(start) == start.getString(R.string.error_network) })
    }

    @Test
    fun theSignUpFormsTermsPrivacyAndLawButtonsShowTheServersText() {
        val start = install("signup-device-4")
        val b = signUpForm(start).binding as RegisterFormBinding
        for ((button, text) in listOf(b.termsOfUseButton to "Terms of use", b.privacyPolicyButton to "Privacy policy", b.legalNoticeButton to "Legal notice")) {
            button.performClick()
            assertTrue(text, settle { (start.supportFragmentManager.fragments.lastOrNull() as? app.ui.ArticleFragment)
                ?.binding?.titleText?.text?.startsWith(text) == true })
            // Pops immediately so the next button is tapped on the form.
            start.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun theEmailScreenShowsTheSavedAddressAndSavesANewOne() {
        val me = accountWithMail("Aki", "aki@example.com", "first1")
        t.signIn(me)
        val main = t.startMain()
        val settings = t.show(main, app.ui.SettingFragment())
        t.idle()
        tap(find(settings.requireView(), main.getString(R.string.text_register_email_address))!!)
        val form = t.shownPage(main) as app.ui.EmailInputFragment
        assertTrue(settle { form.binding.emailInput.text.toString() == "aki@example.com" })
        assertEquals("first1", form.binding.passwordInput.text.toString())
        // the server's own check answers a malformed address
        form.binding.emailInput.setText("aki.new")
        form.binding.loginButton.performClick()
        // The message comes from the server's own check.
        assertTrue(settle { message(main) == "Please enter a valid mail address." })
        tap(find(dialogs(main).last().requireView(), "OK")!!)
        form.binding.emailInput.setText("aki.new@example.com")
        form.binding.passwordInput.setText("second2")
        form.binding.loginButton.performClick()
        assertTrue(settle { message(main) == main.getString(R.string.dialog_save_result) })
        val data = server.get("users/getLoginUserData?" + BackendServer.query("id", me[1], "open_flag", "0")).split("\t")
        // Fields 7 and 8 are the mail address and password.
        assertEquals(listOf("aki.new@example.com", "second2"), data.subList(7, 9))
        // No logged request line may contain the new password.
        assertTrue(server.requestLines.none { "second2" in it })
    }

    @Test
    fun aSecondInstallTakesTheAccountOverByMailAndPasswordAndRestartsAsThatUser() {
        val owner = accountWithMail("Taro", "taro@example.com", "secret12")
        freshSettings()
        // Cleared after the account is set up, so the check at the end only sees this install's
        // requests.
        server.requestLines.clear()
        val start = install("signup-device-5")
        val b = signUpForm(start).binding as RegisterFormBinding
        b.loginLink.performClick()     // "Already have an account? Log in"
        assertTrue(settle { start.supportFragmentManager.fragments.lastOrNull() is app.ui.SucceedFragment })
        val login = start.supportFragmentManager.fragments.last() as app.ui.SucceedFragment
        login.binding.emailField.setText("taro@example.com")
        login.binding.passwordField.setText("wrong")
        login.binding.loginView.performClick()
        assertTrue(settle { message(start) == "The mail address or password is wrong." })
        tap(find(dialogs(start).last().requireView(), "OK")!!)
        login.binding.passwordField.setText("secret12")
        login.binding.loginView.performClick()
        assertTrue(settle { dialogWith(start, "KEY_SUCCEED") != null })
        assertEquals(start.getString(R.string.dialog_succeed_result), message(start))
        tap(find(dialogWith(start, "KEY_SUCCEED")!!.requireView(), "OK")!!)
        // the app restarts from its start-up screen, now as that user
        val restart = next(start) as StartupActivity
        reachMain(restart)
        // The UID and key are now the owner's, not a new user's.
        assertEquals(owner[0], PrefsHelper.getString(t.app, "UID"))
        assertEquals(owner[2].toInt(), server.userIdOf(PrefsHelper.getString(t.app, "ONETIME_KEY")))
        assertTrue(server.requestLines.none { "secret12" in it })
    }

    @Test
    fun takingAnotherAccountOverFromTheSettingsRestartsAsThatUser() {
        val other = accountWithMail("Jiro", "jiro@example.com", "pass99")
        // Cleared before Aki is made. Those requests carry no "pass99", so the last check still
        // holds.
        server.requestLines.clear()
        t.signIn(server.createUser("Aki", 1, 25, "Tokyo", 35.68, 139.76))
        val main = t.startMain()
        val settings = t.show(main, app.ui.SettingFragment())
        t.idle()
        tap(find(settings.requireView(), main.getString(R.string.text_succeed))!!)
        val login = t.shownPage(main) as app.ui.AccountSucceedFragment
        login.binding.emailField.setText("jiro@example.com")
        login.binding.passwordField.setText("pass99")
        login.binding.loginButton.performClick()
        assertTrue(settle { dialogWith(main, "KEY_SUCCEED") != null })
        tap(find(dialogWith(main, "KEY_SUCCEED")!!.requireView(), "OK")!!)
        val restart = next(main) as StartupActivity
        reachMain(restart)
        assertEquals(other[0], PrefsHelper.getString(t.app, "UID"))
        assertEquals(other[2].toInt(), server.userIdOf(PrefsHelper.getString(t.app, "ONETIME_KEY")))
        assertTrue(server.requestLines.none { "pass99" in it })
    }
}
