package net.melvodex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.billing.BillingManager

/**
 * The app's Application: holds the billing client for the whole process and the flags the
 * screens share (start-up results, the off-store payment page, the push shortcut).
 */
class MyApplication : Application() {

    /** True while any of the app's activities is started; push messages then go to the running screen. */
    var isForeground = false
        /**
         * Written only by the lifecycle callbacks below.
         */
        private set

    /** Set once the main screen has loaded the signed-in user; a push tap then goes straight to MainActivity. */
    var isUserLoaded = false

    /** Off-store payment: on when start-up says so (the payload's reject flag), with the page the server names. */
    var isWebEnabled = false
    var webUrl = ""

    /** With the off-store payment page on, the Play billing list is hidden. */
    val hideBillingList get() = isWebEnabled
    /** Start-up's review flag: the first-run search defaults are not written. */
    var skipDefaultSearchParam = false

    /**
     * A count, not a flag, because the next activity starts before the previous one stops. Moving
     * between two screens goes 1, 2, 1 and stays in the foreground.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Every start is matched by a stop, so the count returns to 0 only when no
                // activity is started.
                startedActivities++
                isForeground = true
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                isForeground = startedActivities > 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun billingClientLifecycle(): BillingManager = BillingManager.getInstance(this)
}
