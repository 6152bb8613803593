package net.melvodex

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import net.melvodex.view.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/** Shared set-up of the ui2 screen tests: the stand-in server, a signed-in user, MainActivity. */
object Ui2Support {
    fun startServer(): BackendServer {
        val server = BackendServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        ApiClient.instance = null
        return server
    }

    fun stopServer(server: BackendServer) {
        server.stop()
        System.clearProperty("api.base.url")
        ApiClient.instance = null
    }

    fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A user registered on the server whose keys the app holds, as after start-up. Returns {UID, key, id}. */
    fun signIn(server: BackendServer, nickName: String = "Me", sex: Int = 1, age: Int = 30): Array<String> {
        val app = RuntimeEnvironment.getApplication()
        val user = server.createUser(nickName, sex, age, "Tokyo", 35.68, 139.76)
        PrefsHelper.putString(app, "UID", user[0])
        PrefsHelper.putString(app, "ONETIME_KEY", user[1])
        PrefsHelper.putInt(2, app, "USER_REGIST_CD")
        // First-run defaults already applied, so the tests' own search conditions stand.
        PrefsHelper.putBoolean(app, "IS_SHOWED_TUTORIAL", true)
        return user
    }

    /** MainActivity after its first screen has loaded the signed-in user (and moved on to the home tab). */
    fun launchMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the signed-in user") { (activity.application as MyApplication).isUserLoaded }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return activity
    }

    /** The first view of the given type under root (depth first), or null. */
    fun <T : android.view.View> find(root: android.view.View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    fun <F : Fragment> show(activity: FragmentActivity, fragment: F): F {
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }
}
