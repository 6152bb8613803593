package net.melvodex

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.databinding.DialogConfirmBinding
import app.ui.MessageFragment
import com.google.firebase.messaging.FirebaseMessagingService
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity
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
import util.PrefsHelper

/**
 * Push messages (issue 16), handed to MyFirebaseMessagingService as the push system would (a
 * MESSAGING_EVENT intent whose extras are the data map), for a signed-in user of the stand-in
 * server who has a chat with another user.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val t = TestBackend()
    private val server get() = t.server
    private val me get() = t.me
    private lateinit var other: Array<String>
    private var chatId = 0L
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        t.start(nick = "Hanako", sexCd = 2, age = 28)
        other = server.createUser("Taro", 1, 30, "Tokyo", 35.69, 139.70)
        // This message creates the chat with the other user, which must exist before its id is
        // looked up.
        server.post("messages/sendMessage", mapOf("id" to other[1], "user_id" to me[2], "gold" to "0", "message" to "Hello from Taro"))
        // The reply is tab-separated, and field 1, trimmed, is the id of the chat the message
        // above started.
        chatId = server.get("messages/getMessageId?" + BackendServer.query("id", me[1], "user_id", other[2])).split("\t")[1].trim().toLong()
        // Notifications need this runtime permission, so without it the background test would find
        // none posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @After
    fun stop() = t.stop()

    private fun await(what: String, done: () -> Boolean) {
        if (!t.settle(done)) throw AssertionError("timed out waiting for $what")
    }

    /** Delivers a push message to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent(app, MyFirebaseMessagingService::class.java).setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // Runs what the service posted to the main thread before the test looks for its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Follows the activities the shown one starts, as the system would, until [done] holds. */
    private fun follow(first: Activity, what: String, done: (Activity) -> Boolean): Activity {
        var activity = first
        // Each settle pass builds the next activity the current one started, using that intent, so
        // the chain runs as it would on a device.
        await(what) {
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
            // a registered user's first start of the day gets the login bonus dialog: OK goes on
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap { listOf(it) + it.childFragmentManager.fragments }
                ?.filterIsInstance<ErrorDialog>()?.firstOrNull { it.requireArguments().getString("ARG_REQUEST_KEY") == "KEY_LOGIN_BONUS" && it.view != null }
                ?.let { DataBindingUtil.getBinding<DialogConfirmBinding>(it.requireView())!!.okButton.performClick() }
            done(activity)
        }
        return activity
    }

    private fun chatShown(activity: Activity): MessageFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<MessageFragment>()?.firstOrNull()
            ?.takeIf { it.messageAdapter.items.any { m -> m.message == "Hello from Taro" } }

    private fun notificationManager() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun inTheForegroundTheRunningScreenShowsTheMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("user loaded") { (main.application as MyApplication).isUserLoaded }

        push("message" to "Taro sent you a message", "message_id" to "$chatId", "type" to "2", "user_id" to other[2])

        await("message dialog") {
            main.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>()
                .any { it.requireArguments().getString("ARG_MESSAGE") == "Taro sent you a message" }
        }
        // In the foreground the message shows in a dialog, and no notification is posted.
        assertEquals(0, shadowOf(notificationManager()).size())
    }

    @Test
    fun whenTheScreenTurnsOnlyTheNewScreenTakesTheMessages() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val old = screen.get()
        screen.recreate()
        // Reads LocalBroadcastManager's private receiver map by reflection; its keys are the
        // registered receivers. After recreate, the old screen's receiver must be gone and the new
        // one's present, or a push would reach both.
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, *>
        assertFalse(receivers.containsKey(old.broadcastReceiver))
        assertTrue(receivers.containsKey(screen.get().broadcastReceiver))
        screen.pause().stop().destroy()
    }

    @Test
    fun inTheBackgroundANotificationIsPostedAndItsTapOpensTheChat() {
        push("message" to "Taro sent you a message", "message_id" to "$chatId", "type" to "2", "user_id" to other[2])

        // The notification is expected under id 1, on this channel.
        val notification = shadowOf(notificationManager()).getNotification(1)
        assertEquals("Channel1", notification.channelId)
        // savedIntent is the intent the PendingIntent would launch when tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, tap.component!!.className)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, tap).setup().get()
        val shown = follow(startup, "chat with its messages") { chatShown(it) != null }
        assertTrue(shown is MainActivity)
        assertEquals(chatId, chatShown(shown)!!.messageId)
    }

    @Test
    fun aTapWhileTheUserIsLoadedGoesStraightToTheMainScreen() {
        (app as MyApplication).isUserLoaded = true
        push("message" to "Taro sent you a message", "message_id" to "$chatId", "type" to "2", "user_id" to other[2])
        val tap = shadowOf(shadowOf(notificationManager()).getNotification(1).contentIntent).savedIntent

        val startup = Robolectric.buildActivity(StartupActivity::class.java, tap).setup().get()

        val next = shadowOf(startup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail the check.
        assertEquals(chatId, next.getLongExtra("message_id", 0))
        assertTrue(startup.supportFragmentManager.fragments.isEmpty())
    }
}
