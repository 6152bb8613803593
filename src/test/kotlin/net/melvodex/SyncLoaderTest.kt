package net.melvodex

import android.os.Looper
import app.dto.ErrorEvent
import app.sync.PointViewModel
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.PrefsHelper

/**
 * One loader (PointViewModel.loadActionPoint -> ActionPointRequest -> points/getActionPoint) through
 * the app's ApiClient against the stand-in server: a FAILED reply becomes an ErrorEvent carrying
 * the server's message. (A SUCCESS reply's cost is checked by the screens that use it.)
 */
@RunWith(RobolectricTestRunner::class)
class SyncLoaderTest {
    private val t = TestBackend()

    @Before
    fun startServer() { t.start(signIn = false) }

    @After
    fun stopServer() = t.stop()

    /**
     * Polls until read() gives a non-null value, for at most 10 s. Each pass runs the paused main
     * looper first, so values posted to it from another thread land before they are read.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no reply within 10 s")
    }

    @Test
    fun failedReplyPostsTheServersMessage() {
        val app = RuntimeEnvironment.getApplication()
        // A key the server does not know, so its reply to points/getActionPoint is FAILED.
        PrefsHelper.putString(app, "ONETIME_KEY", "no-such-key")
        val viewModel = PointViewModel(app)

        viewModel.loadActionPoint(6, 0)

        val state = awaitValue { viewModel.userLiveData.value }
        assertTrue(state is ErrorEvent)
        val message = (state as ErrorEvent).error.message
        assertTrue(message.isNotBlank())
        // The text must be the server's own message, not the app's generic fallback.
        assertNotEquals(app.getString(R.string.error_common), message)
        assertNull(viewModel.tabLiveData.value)
    }
}
