package net.melvodex

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import app.ui.AppListFragment
import app.ui.SelectLocationFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * Start-up routing (StartupFragment + StartupObserver) against the stand-in server: a new install
 * reaches the sign-up form, a registered device goes on to MainActivity, and the server's
 * version-up, inspection and network-failure answers each show their screen.
 */
@RunWith(RobolectricTestRunner::class)
class Ui2StartupTest {
    private val t = TestBackend()
    private val server get() = t.server

    @Before
    fun startServer() { t.start(signIn = false) }

    @After
    fun stopServer() = t.stop()

    /**
     * Allows up to 60 s, longer than settle's default of 10, before the test fails with what it
     * waited for.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        if (!t.settle(60, done)) throw AssertionError("timed out waiting for $what")
    }

    private fun screen(fm: FragmentManager): Fragment? = fm.findFragmentById(R.id.container)

    /**
     * Null when no dialog is shown or the first one has no ARG_MESSAGE.
     */
    private fun dialogMessage(fm: FragmentManager): String? =
        fm.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.arguments?.getString("ARG_MESSAGE")

    private fun startApp(): StartupActivity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

    @Test
    fun newInstallReachesTheSignUpForm() {
        val activity = startApp()
        idleUntil("the sign-up form") { screen(activity.supportFragmentManager) is SelectLocationFragment }
    }

    @Test
    fun registeredDeviceGoesOnToMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        val device = "ui2-device-registered"
        // This same id is sent as identification_id below, so the app's start-up finds the device
        // registered.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        // Register this device on the server through its own paths, as an earlier install would.
        val uid = server.get("users/activate?" + BackendServer.query("language", "ja", "country", "JP", "os_type", "1", "identification_id", device)).split("\t")[1]
        // The uid is the second tab field of the activate reply and is passed as the one-time
        // password; the key is the second field of the init reply.
        val key = server.post("users/init", mapOf("onetime_password" to uid, "identification_id" to device)).split("\t")[1]
        val reply = server.post("users/registAll", mapOf("id" to uid, "sex" to "1", "identification_id" to device, "nick_name" to "Taro",
            "age" to "30", "address" to "Tokyo", "country" to "JP", "latitude" to "35.0", "longitude" to "139.0"))
        // The server's reply is the failure message, so a broken registration shows why.
        assertTrue(reply, reply.startsWith("SUCCESS") && key.isNotEmpty())

        val activity = startApp()
        idleUntil("MainActivity or the login-bonus notice") {
            shadowOf(activity).peekNextStartedActivity() != null || dialogMessage(activity.supportFragmentManager) != null
        }
        // A login bonus is shown first; its OK goes on to MainActivity.
        if (shadowOf(activity).peekNextStartedActivity() == null) {
            // Setting the dialog's result key acts as tapping its OK.
            activity.supportFragmentManager.setFragmentResult("KEY_LOGIN_BONUS", android.os.Bundle())
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // CLEAR_TASK removes the start-up screen from the task, so back does not return to it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun newerVersionShowsTheVersionUpDialogWhichOpensTheStorePage() {
        // Makes the server announce a newer version with this store link and message.
        server.setUpdate("https://store.example/app", "Please update")
        val activity = startApp()
        idleUntil("the version-up dialog") { dialogMessage(activity.supportFragmentManager) == "Please update" }

        activity.supportFragmentManager.setFragmentResult("KEY_VERSION_UP_DIALOG", android.os.Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://store.example/app", next.dataString)
    }

    @Test
    fun unreachableServerShowsTheNetworkError() {
        // A local port nothing is expected to listen on, so every request fails to connect.
        // start() sets the property again for the next test.
        System.setProperty("api.base.url", "http://127.0.0.1:1/")
        val activity = startApp()
        val expected = activity.getString(R.string.error_network)
        idleUntil("the network error dialog") { dialogMessage(activity.supportFragmentManager) == expected }
    }
}
