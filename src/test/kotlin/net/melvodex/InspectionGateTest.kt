package net.melvodex

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.databinding.DialogConfirmBinding
import app.dto.UserProfile
import app.ui.AppListFragment
import app.ui.SelectLocationFragment
import dialog.ErrorDialog
import net.melvodex.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The inspection gate (issue 17): the app is launched through the manifest's launcher against the
 * stand-in server with the inspection option on for this device; start-up opens AppListFragment
 * with the server's sample users and the code's check runs to its end.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionGateTest {
    private val t = TestBackend()
    /**
     * A getter, so it reads the backend's server as it is after start.
     */
    private val server get() = t.server
    private lateinit var activity: StartupActivity

    @Before
    fun startServer() { t.start(signIn = false) }

    @After
    fun stopServer() = t.stop()

    private fun await(what: String, done: () -> Boolean) {
        // settle returns false on timeout; this turns that into a named failure.
        if (!t.settle(done)) throw AssertionError("timed out waiting for $what")
    }

    /** Starts the app with the server's inspection option set to [code] for [device]. */
    private fun startApp(code: Int, device: String = "gate-device") {
        val app = RuntimeEnvironment.getApplication()
        // This device's id is always "gate-device". [device] only chooses which device the
        // server's option is set for, so any other name leaves this device unaffected.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "gate-device")
        server.setInspection(device, code)
        // The manifest's launch intent, with its action and categories, is handed to the activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
    }

    /** Waits for the gate's grid of sample users, then for its dialog; returns the dialog's message. */
    private fun gateDialog(key: String): ErrorDialog {
        await("inspection screen") { activity.supportFragmentManager.fragments.any { it is AppListFragment } }
        val gate = activity.supportFragmentManager.fragments.filterIsInstance<AppListFragment>().first()
        // At least six sample users must arrive before the dialog is looked for.
        await("sample users") { gate.adapter.itemCount >= 6 }
        // Thumbnails point at the same server, under files/.
        assertTrue((gate.adapter.items[0] as UserProfile).thumbnailUrl.startsWith(server.baseUrl() + "files/"))
        await("dialog $key") {
            activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>()
                .any { it.requireArguments().getString("ARG_REQUEST_KEY") == key }
        }
        // Returns the last ErrorDialog, which the awaited dialog is expected to be.
        return activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().last()
    }

    private fun tapOk(dialog: ErrorDialog) {
        DataBindingUtil.getBinding<DialogConfirmBinding>(dialog.requireView())!!.okButton.performClick()
        // Drains the main looper so the tap's effects are visible, such as finishing or starting
        // an activity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun code1ShowsTheServersMessageAndClosesOnOk() {
        startApp(1)
        val dialog = gateDialog("KEY_ERROR_DIALOG")
        assertEquals("The service is under inspection. Please wait a while.", dialog.requireArguments().getString("ARG_MESSAGE"))
        tapOk(dialog)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun code2AsksForTheAppTheServerNamesAndOpensIt() {
        startApp(2)
        val dialog = gateDialog("KEY_APPLICATION_URL")
        assertEquals("Please install the partner app to go on.", dialog.requireArguments().getString("ARG_MESSAGE"))
        tapOk(dialog)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.example.partner", opened.dataString)
    }

    @Test
    fun code3WithEveryListedAppInstalledShowsTheMessageAndCloses() {
        startApp(3)
        val dialog = gateDialog("KEY_ERROR_DIALOG")
        assertEquals("Thank you. The check is complete; please start the app again later.", dialog.requireArguments().getString("ARG_MESSAGE"))
        tapOk(dialog)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inspectionForAnotherDeviceLeavesStartUpAsUsual() {
        // The option is set for another device, so this device must reach the sign-up form.
        startApp(1, device = "another-device")
        await("sign-up form") { activity.supportFragmentManager.fragments.any { it is SelectLocationFragment } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is AppListFragment })
    }
}
