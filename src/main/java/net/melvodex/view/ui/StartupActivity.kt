/*
 * Launch screen shown with a progress bar and a secure window. If the app has already loaded a
 * user and the launch intent came from a push message, it forwards that message's IDs to
 * MainActivity in a fresh task. Otherwise it shows StartupFragment.
 */
package net.melvodex.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.databinding.ProgressBinding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import net.melvodex.MyApplication
import net.melvodex.R

import app.ui.StartupFragment

class StartupActivity : AppCompatActivity() {
    lateinit var binding: ProgressBinding

    fun hideLogo() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        binding.progressBar.visibility = View.INVISIBLE
    }

    fun showLogo() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        binding = DataBindingUtil.bind<ProgressBinding>(
            (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!

        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val isLaunchedByNotification = (application as MyApplication).isUserLoaded
        // Missing extras read as false or 0, so an ordinary launch always falls through to
        // StartupFragment.
        if (isLaunchedByNotification && intent.getBooleanExtra("is_fcm", false)) {
            //fcm
            val messageId = intent.getLongExtra("message_id", 0)
            val type = intent.getIntExtra("type", 0)
            val userId = intent.getIntExtra("user_id", 0)

            // A message needs both a positive ID and a positive type, while a user ID alone is
            // enough. For example, message_id 5 with type 0 and user_id 0 does not forward.
            if ((messageId > 0 && type > 0) || userId > 0) {
                val intent = Intent(this@StartupActivity, MainActivity::class.java).apply {
                    // Clearing the task means Back from MainActivity does not return here.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("is_fcm", true)
                    putExtra("message_id", messageId)
                    putExtra("type", type)
                    putExtra("user_id", userId)
                }
                startActivity(intent)
                // The return skips adding StartupFragment to this finishing screen.
                return
            }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, StartupFragment())
            commit()
        }
    }
}
