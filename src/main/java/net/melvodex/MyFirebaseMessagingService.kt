/*
 * Routes incoming Firebase data messages that carry a "message" key. If MyApplication reports the
 * app in the foreground, the payload goes to the running UI as a local broadcast with action
 * "intentFilter". Otherwise showNotification posts a notification whose tap opens StartupActivity.
 * Both paths set is_fcm to true and turn the string fields message_id, user_id and type into Long
 * and Int extras.
 */
package net.melvodex

import android.content.Intent
import android.content.pm.PackageManager
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService

import net.melvodex.view.ui.StartupActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: com.google.firebase.messaging.RemoteMessage) {
        val application = application as MyApplication

        val map = remoteMessage.data
        // Data messages without a "message" key are dropped, with no broadcast and no
        // notification.
        if (map.containsKey("message")) {
            val isForeground = application.isForeground
            if(isForeground) {
                // The app is in the foreground: hand the message to the running UI instead of notifying
                val broadcastIntent = Intent()
                broadcastIntent.action = "intentFilter"
                broadcastIntent.putExtra("is_fcm",true)
                broadcastIntent.putExtra("message",map.get("message"))
                if (map.containsKey("message_id")) {
                    // Values arrive as strings, so "42" becomes 42L; the extra is left out
                    // entirely when the key is missing.
                    broadcastIntent.putExtra("message_id",map.get("message_id")?.let {
                         java.lang.Long.parseLong(it) } ?: 0L)
                }
                if (map.containsKey("user_id")) {
                    broadcastIntent.putExtra("user_id",map.get("user_id")?.let {
                        java.lang.Integer.parseInt(it) } ?: 0)
                }
                if (map.containsKey("type")) {
                    broadcastIntent.putExtra("type",map.get("type")?.let {
                        java.lang.Integer.parseInt(it) } ?: 0)
                }
                // LocalBroadcastManager delivers only within this process, so only receivers
                // registered there for "intentFilter" see it.
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadcastIntent)
            }else{
                showNotification(map)
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    fun showNotification( map: Map<String, String>) {
        val notificationIntent = Intent(this, StartupActivity::class.java)
        // NEW_TASK lets a service context start an activity, and CLEAR_TASK makes a tap restart
        // the app from StartupActivity.
        notificationIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.putExtra("is_fcm",true)
        if (map.containsKey("message_id")) {
            notificationIntent.putExtra("message_id",map.get("message_id")?.let {
                java.lang.Long.parseLong(it) } ?: 0L)
        }
        if (map.containsKey("user_id")) {
            notificationIntent.putExtra("user_id",map.get("user_id")?.let {
                java.lang.Integer.parseInt(it) } ?: 0)
        }
        if (map.containsKey("type")) {
            notificationIntent.putExtra("type",map.get("type")?.let {
                java.lang.Integer.parseInt(it) } ?: 0)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest message's. FLAG_IMMUTABLE is added only from API 23, where it
        // exists.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

        // On API 26 and up, the notification appears only if a channel with id "Channel1" exists.
        val builder = NotificationCompat.Builder(this, "Channel1")
            .setSmallIcon(R.drawable.logo)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
            .setStyle(NotificationCompat.BigTextStyle().bigText(map.get("message")))
            .setContentText(map.get("message"))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)


        val notificationManager = NotificationManagerCompat.from(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, posting needs the POST_NOTIFICATIONS runtime permission. Without it the
            // method returns silently and nothing is shown.
            if (ContextCompat.checkSelfPermission(application, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }


        val notification = builder.build()
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, notification)
    }

}
