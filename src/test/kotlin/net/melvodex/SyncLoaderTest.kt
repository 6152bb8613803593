package net.melvodex

import android.os.Looper
import app.api.ApiClient
import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.StartupPayload
import app.sync.AuthViewModel
import app.sync.ListViewModel
import app.sync.PushTokenViewModel
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import util.PrefsHelper

/**
 * One loader (ListViewModel.requestList -> ActionPointRequest -> points/getActionPoint) through
 * the app's ApiClient against the stand-in server: a SUCCESS reply fills the cost LiveData of its
 * type, a FAILED reply becomes an ErrorEvent carrying the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class SyncLoaderTest {
    private val t = TestBackend()
    private val server get() = t.server

    @Before
    fun startServer() { t.start(signIn = false) }

    @After
    fun stopServer() = t.stop()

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
    fun successReplyPostsTheActionCost() {
        val app = RuntimeEnvironment.getApplication()
        val key = server.createUser("Taro", 1, 30, "Tokyo", 35.0, 139.0)[1]
        PrefsHelper.putString(app, "ONETIME_KEY", key)
        val viewModel = ListViewModel(app)

        viewModel.requestList(6, 0)

        assertEquals(20, awaitValue { viewModel.tabLiveData.value })
        assertNull(viewModel.userLiveData.value)
    }

    @Test
    fun failedReplyPostsTheServersMessage() {
        val app = RuntimeEnvironment.getApplication()
        PrefsHelper.putString(app, "ONETIME_KEY", "no-such-key")
        val viewModel = ListViewModel(app)

        viewModel.requestList(6, 0)

        val state = awaitValue { viewModel.userLiveData.value }
        assertTrue(state is ErrorEvent)
        val message = (state as ErrorEvent).error.message
        assertTrue(message.isNotBlank())
        assertNotEquals(app.getString(R.string.error_common), message)
        assertNull(viewModel.tabLiveData.value)
    }

    @Test
    fun startupHandshakeStoresTheKeysAndPostsThePayload() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AuthViewModel(app)

        viewModel.reset()

        val state = awaitValue { viewModel.statusLiveData.value as? ResultEvent<*> }
        val payload = state.result as StartupPayload
        assertEquals(0, payload.status)
        assertTrue(PrefsHelper.getString(app, "UID").isNotEmpty())
        assertTrue(server.userIdOf(PrefsHelper.getString(app, "ONETIME_KEY")) != null)
    }

    @Test
    fun inspectionCodeStopsTheStartupWithThatStatus() {
        server.setInspection(2)
        val viewModel = AuthViewModel(RuntimeEnvironment.getApplication())

        viewModel.reset()

        val state = awaitValue { viewModel.statusLiveData.value as? ResultEvent<*> }
        assertEquals(2, (state.result as StartupPayload).status)
    }

    @Test
    fun pushTokenIsUploadedAndKeptOnceTheServerAccepts() {
        val app = RuntimeEnvironment.getApplication()
        PrefsHelper.putString(app, "ONETIME_KEY", server.createUser("Hanako", 2, 25, "Osaka", 34.7, 135.5)[1])
        val token = FirebaseMessaging.getInstance().token.result

        PushTokenViewModel(app).fetchToken()

        assertEquals(token, awaitValue { PrefsHelper.getString(app, "FCM_TOKEN").ifEmpty { null } })
    }
}
