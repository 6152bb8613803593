package net.melvodex

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages handed to the app's messaging service as the push system delivers them. */
@RunWith(RobolectricTestRunner::class)
class CorePushTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun deliver(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { intent.putExtra(it.first, it.second) }
        service.onStartCommand(intent, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inTheBackgroundAMessageBecomesANotificationWhoseTapStartsTheAppWithItsExtras() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(app.isForeground)

        deliver("message" to "Aki sent you a message", "message_id" to "42", "type" to "2", "user_id" to "7")

        val notification = notifications.single()
        assertEquals("Channel1", notification.channelId)
        assertEquals("Aki sent you a message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("is_fcm", false))
        assertEquals(42L, tap.getLongExtra("message_id", 0))
        assertEquals(2, tap.getIntExtra("type", 0))
        assertEquals(7, tap.getIntExtra("user_id", 0))
    }

    @Test
    fun inTheForegroundTheRunningScreenGetsTheMessageAndNoNotificationIsPosted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter("intentFilter"))
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(app.isForeground)

        deliver("message" to "A new notice", "message_id" to "3", "type" to "3")

        val message = received.single()
        assertEquals("A new notice", message.getStringExtra("message"))
        assertEquals(3L, message.getLongExtra("message_id", 0))
        assertEquals(3, message.getIntExtra("type", 0))
        assertTrue(notifications.isEmpty())

        screen.stop()
        assertFalse(app.isForeground)
    }

    @Test
    fun aTapOnceTheUserIsLoadedGoesStraightToTheMainScreenWithTheExtras() {
        app.isUserLoaded = true
        val tap = Intent(app, StartupActivity::class.java)
            .putExtra("is_fcm", true).putExtra("message_id", 42L).putExtra("type", 2).putExtra("user_id", 7)

        val startup = Robolectric.buildActivity(StartupActivity::class.java, tap).create().get()

        val next = shadowOf(startup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(42L, next.getLongExtra("message_id", 0))
        assertEquals(2, next.getIntExtra("type", 0))
        assertEquals(7, next.getIntExtra("user_id", 0))
        assertTrue(startup.supportFragmentManager.fragments.isEmpty())
    }
}
