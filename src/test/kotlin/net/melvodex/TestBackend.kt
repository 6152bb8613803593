package net.melvodex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.api.ApiClient
import net.melvodex.view.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import util.PrefsHelper

/**
 * Test helper shared by the screen tests: a fresh stand-in server and app settings per test, a user
 * signed in on this device, MainActivity started on it, and waits for the main looper.
 * Use: `private val t = TestBackend()`, `@Before t.start()`, `@After t.stop()`.
 */
class TestBackend {
    lateinit var server: BackendServer
    /** uid, one-time key and user id of the user signed in on this device. */
    lateinit var me: Array<String>
    /**
     * The third field of the created user is the numeric user id; anything else throws here.
     */
    val myId get() = me[2].toInt()
    val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** Starts the server and, unless [signIn] is false, signs a new user in (sex 1 man, 2 woman). */
    fun start(signIn: Boolean = true, nick: String = "Aki", sexCd: Int = 1, age: Int = 25): TestBackend {
        // the view-model factory keeps an earlier test's Application in a static field: forget it
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // the settings store is kept per file across tests: start each test with empty settings
        (Class.forName("util.PrefsHelperKt").getDeclaredField("stores").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Clearing the in-memory stores is not enough: the file on disk would be read back on
        // first use.
        java.io.File(app.filesDir, "datastore/settings.preferences_pb").delete()
        // Port 0 lets the system pick a free port, so tests never clash over one.
        server = BackendServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        // Cleared after the base URL is set, so a client from an earlier test is not reused.
        ApiClient.instance = null
        if (signIn) signIn(server.createUser(nick, sexCd, age, "Tokyo", 35.68, 139.76))
        return this
    }

    fun signIn(user: Array<String>) {
        me = user
        PrefsHelper.putString(app, "UID", user[0])
        PrefsHelper.putString(app, "ONETIME_KEY", user[1])
        PrefsHelper.putInt(2, app, "USER_REGIST_CD")
    }

    fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get().also { idle(100) }

    fun stop() {
        // runCatching lets one screen that fails to close leave the others, and the server stop
        // below, still to run.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        ApiClient.instance = null
    }

    /** Runs the main looper until [until] holds ([seconds] at most) and tells whether it did. */
    fun settle(until: () -> Boolean): Boolean = settle(10, until)

    /**
     * Example: settle(60) loops for up to 60 000 ms, sleeping 10 ms between looper runs, and
     * returns false once time runs out.
     */
    fun settle(seconds: Int, until: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * With the default of 30 passes, this is roughly 300 ms of looper runs and sleeps.
     */
    fun idle(times: Int = 30) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Shows [fragment] in MainActivity's content container, as the app's own navigation does. */
    fun <T : Fragment> show(main: MainActivity, fragment: T): T {
        // The container id must be the one shownPage looks up.
        main.supportFragmentManager.beginTransaction().replace(2131230866, fragment).commitNow()
        idle()
        return fragment
    }

    fun shownPage(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(2131230866)

    fun lastDialog(main: MainActivity): DialogFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View?): List<String> = when {
        // A hidden view gives no text, and nothing from its children either.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
