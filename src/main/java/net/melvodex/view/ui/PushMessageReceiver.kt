package net.melvodex.view.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dialog.ErrorDialog

/**
 * Gets the push messages MyFirebaseMessagingService hands on while the app is in the foreground
 * (local broadcast "intentFilter"): shows the message and reloads the home data, so the unread
 * counts follow.
 */
class PushMessageReceiver(val kind: Int, private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only broadcasts marked is_fcm and carrying a message are handled.
        if (!intent.getBooleanExtra("is_fcm", false)) return
        val message = intent.getStringExtra("message") ?: return
        activity.fetchHomeData()
        // Showing a dialog after the state is saved would throw, so the dialog is skipped then,
        // while the home data still reloads.
        if (!activity.supportFragmentManager.isStateSaved) {
            ErrorDialog.newInstance(message).show(activity.supportFragmentManager, "")
        }
    }
}
