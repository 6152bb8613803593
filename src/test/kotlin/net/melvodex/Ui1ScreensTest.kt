package net.melvodex

import android.os.Looper
import androidx.fragment.app.Fragment
import app.api.ApiClient
import app.dto.BbsParam
import app.ui.BbsSearchFragment
import app.ui.BbsSelectFragment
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
 * A one-value board condition (sex) picked in its list (BbsSelectFragment) updates its row of the
 * board search settings, inside MainActivity against the stand-in server. The other ui1 screens'
 * jobs are covered by the area test classes.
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

    private fun <T : Fragment> show(fragment: T): T {
        activity.supportFragmentManager.beginTransaction().replace(2131230866, fragment).commitNow()
        idle()
        return fragment
    }

    private inline fun <reified T : Fragment> shown(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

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
}
