package net.melvodex

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.RadioDialogBinding
import app.databinding.RegisterFormBinding
import app.ui.SelectLocationFragment
import dialogs.RadioDialogFragment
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

    @Before fun setUp() { t.start(signIn = false) }
    @After fun tearDown() { t.stop() }

    /** Starts the app as from the launcher on a device whose ANDROID_ID is [device]. */
    private fun install(device: String): StartupActivity {
        Settings.Secure.putString(t.app.contentResolver, Settings.Secure.ANDROID_ID, device)
        return Robolectric.buildActivity(StartupActivity::class.java).setup().get()
    }

    private fun signUpForm(activity: FragmentActivity): SelectLocationFragment {
        assertTrue("sign-up form", t.settle { activity.supportFragmentManager.findFragmentById(R.id.container) is SelectLocationFragment })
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

    /** Picks [label] in the shown picker and taps OK. */
    private fun pick(activity: FragmentActivity, label: String) {
        assertTrue("picker", t.settle { dialogs(activity).any { it is RadioDialogFragment } })
        val picker = dialogs(activity).last { it is RadioDialogFragment }
        (find(picker.requireView(), label) as RadioButton).performClick()
        find(picker.requireView(), "OK")!!.performClick()
        t.idle(5)
    }

    /** Runs the activity [activity] started, as the device would. */
    private fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun newUserSignsUpWithACityAndLandsInTheApp() {
        val start = install("signup-device-1")
        val form = signUpForm(start)
        val b = form.binding as RegisterFormBinding
        b.firstImage.performClick()      // woman
        b.addressEdit.setText("Hanako")  // nickname
        b.nameEdit.setText("27")         // age
        b.nameView.performClick()        // where you live: the prefecture picker, Tokyo preselected
        assertTrue(t.settle { dialogs(start).any { it is RadioDialogFragment } })
        val prefPicker = dialogs(start).last { it is RadioDialogFragment } as RadioDialogFragment
        assertEquals("東京都", (prefPicker.requireView().findViewById<RadioButton>(prefPicker.selectedId!!)).text)
        pick(start, "大阪府")
        pick(start, "大阪市")
        assertEquals("日本 大阪府 大阪市", b.nameView.text.toString())
        b.checkBox.isChecked = true
        b.photoButton.performClick()     // register

        assertTrue("the login bonus notice or MainActivity", t.settle {
            shadowOf(start).peekNextStartedActivity() != null || dialogs(start).any { it.tag != null && it !is RadioDialogFragment && it.arguments?.getString("ARG_REQUEST_KEY") == "KEY_LOGIN_BONUS" }
        })
        val bonus = dialogs(start).lastOrNull { it.arguments?.getString("ARG_REQUEST_KEY") == "KEY_LOGIN_BONUS" }
        if (bonus != null) find(bonus.requireView(), "OK")!!.performClick()
        t.idle(5)
        val main = next(start)
        assertTrue(main is MainActivity)
        val key = PrefsHelper.getString(t.app, "ONETIME_KEY")
        val data = server.get("users/getLoginUserData?" + BackendServer.query("id", key, "open_flag", "0")).split("\t")
        assertEquals(listOf("SUCCESS", "Hanako", "2", "日本, 大阪府, 大阪市", "27"), data.take(5))
        assertEquals(2, PrefsHelper.getInt(t.app, "USER_REGIST_CD"))
    }
}
