/*
 * Hosts the app's main screen: one content container plus an overlay frame, a seven-icon bottom
 * menu, a loading layout and a WebView, all reached through the data-bound BaseMenuBinding.
 * Navigation methods swap fragments into the container or stack them on the overlay, and the
 * registration-gated ones show a register prompt instead. onCreate binds the layout, registers the
 * local push receiver and billing observer, starts location, token and preload work, and attaches
 * one observer per view-model stream. Each observer is tagged with its own MainActivityCallbacks
 * number, 1 to 9. The receiver and location updates are released in onDestroy and onPause.
 */
package net.melvodex.view.ui

import android.app.NotificationChannel

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.billing.BillingManager

import app.dialogs.MessageDialog

import app.databinding.BaseMenuBinding

import app.ui.ArticleFragment

import app.dialogs.ActivityConfirmDialog

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors


import app.ui.MessageFragment

import net.melvodex.view.ui.SuccessListenerAdapter

import app.dto.LoginUser
import app.dto.UserProfile

import net.melvodex.MyApplication
import net.melvodex.R

import net.melvodex.view.ui.PushMessageReceiver

import app.ui.ThumbnailGridFragment
import net.melvodex.view.ui.ActivityLocationCallback
import app.ui.SearchFragment
import app.ui.HomeListFragment
import app.ui.HistoryFragment
import app.ui.ImageFragment
import app.ui.LoginFragment
import app.ui.BlockedUserListFragment
import app.ui.FavoriteListFragment
import app.ui.MainActivityCallbacks
import app.ui.MessageThreadFragment
import app.ui.HistoryListFragment
import app.ui.ObserverAdapter
import app.ui.SearchListFragment
import app.ui.ActivityResultHandler
import app.ui.SearchSettingFragment
import app.ui.ProfileFragment
import app.ui.ProvisionalThumbnailFragment
import app.ui.SettingFragment
import app.ui.UrlOverrideClient
import app.ui.WebFragment

import app.ui.UserFragment
import app.ui.AccountSucceedFragment
import app.ui.CrossingSettingFragment
import app.ui.EmailInputFragment
import app.ui.InfoFragment
import app.ui.InquiryFragment
import app.ui.SecessionFragment
import app.ui.HelpListFragment

import app.sync.RegistrationViewModel
import app.sync.PushTokenViewModel
import app.sync.FormViewModel
import net.melvodex.view.ui.LocationViewModel
import util.PrefsHelper
import app.sync.PostSubmitViewModel
import app.sync.LoadProductIdsCoroutine
import app.sync.PreloadCoroutine
import app.sync.PrefetchJob
import app.sync.unreadCountLauncher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun showWebView(activity: MainActivity) {
            // Set on every call, whether or not the WebView itself ends up visible.
            activity.needsRefresh = true
            activity.binding.webViewLayout.visibility = View.VISIBLE
            val webView = activity.binding.webView
            val url = webView.url
            // The surrounding layout is always shown, but the WebView appears only once it holds a
            // page; before anything is loaded the url is null and the view stays GONE.
            webView.visibility = if (url == null || url.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate before any other member reads it, so methods called earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseMenuBinding
    lateinit var billingClientLifecycle: BillingManager
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var broadcastReceiver: PushMessageReceiver
    val accountViewModel: RegistrationViewModel by viewModels()
    val homeViewModel: PushTokenViewModel by viewModels()
    val locationViewModel: LocationViewModel by viewModels()
    val imageViewModel: FormViewModel by viewModels()
    val settingsViewModel: PostSubmitViewModel by viewModels()
    var pendingNavigation = LoginUser()
    var needsRefresh = true

    val locationCallback = ActivityLocationCallback(this)

    /**
     * Result launchers are registered in property initializers because registerForActivityResult
     * must run before the activity reaches STARTED. Both permission launchers use the same
     * ActivityResultHandler number.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this, 1))

    val notificationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this, 1))

    /** The register-image prompt's OK: a picked image is sent as the profile image (ActivityResultHandler 0). */
    val imagePickLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 0))

    /**
     * Dispatches a numeric action code; any value outside 1 to 4 is ignored.
     */
    fun handleAction(action: Int) {
        when (action) {
            1 -> openWebPage()
            2 -> openHistoryPage()
            3 -> {
                // POST_NOTIFICATIONS exists only from API 33, so on older systems action 3 does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
            // The picker is limited by MIME type to images of any subtype.
            4 -> imagePickLauncher.launch("image/*")
        }
    }

    /**
     * Acts as a back step when the stack has entries; with an empty stack it opens the
     * message-thread screen on tab 0 instead, so the activity is not left without a destination.
     */
    fun popOrOpenHome() {
        val manager = supportFragmentManager
        val hasBackStack = manager.backStackEntryCount > 0
        if (hasBackStack) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, MessageThreadFragment().apply {
                    arguments = (bundleOf("ARG_TAB" to 0))
                })
                addToBackStack("MainActivity")
                commit()
            }
        }
    }

    //region Permissions
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Either precise or approximate permission is enough; with neither granted no request
        // is made at all.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            val client: FusedLocationProviderClient = fusedLocationProviderClient
            // The last known location is delivered on the main thread, so the callback may touch
            // views; nothing is delivered if the task fails.
            client.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessListenerAdapter(20, MainActivityCallbacks(this, 0)))
        }
    }

    fun fetchHomeData() {
        // Runs in the view model's scope, so the work survives activity recreation and is
        // cancelled only when the view model is cleared. onResume starts the same work.
        homeViewModel.viewModelScope.launch { unreadCountLauncher(homeViewModel) }
    }
    //endregion Permissions

    fun showDetailPage(id: Int) {
        supportFragmentManager.beginTransaction().apply {
            // Added to the overlay frame rather than replacing the container, so the screen
            // underneath stays in place and Back removes only the article.
            add(R.id.frame_overlay, ArticleFragment.newInstance(id))
            addToBackStack("")
            commit()
        }
    }

    //region Navigation methods
    fun openCategoryPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SearchFragment())
            addToBackStack("")
            commit()
        }
    }

    fun openFavoritePage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, FavoriteListFragment())
            addToBackStack("")
            commit()
        }
    }

    fun openProfilePage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, ProfileFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    fun openMessagePage(userId: Int, messageId: Long) {
        supportFragmentManager.beginTransaction().apply {
            // Each open*Page method replaces the container and pushes the transaction, so Back
            // returns to the previous screen.
            replace(R.id.container, MessageFragment.newInstance(userId, messageId))
            addToBackStack("")
            commit()
        }
    }

    /**
     * The tab index reaches MessageThreadFragment only through the ARG_TAB argument; clickNaviMenu
     * passes 3 for the first icon and 0 for the second.
     */
    fun openTab(tab: Int) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, MessageThreadFragment().apply {
                arguments = (bundleOf("ARG_TAB" to tab))
            })
            addToBackStack("")
            commit()
        }
    }

    fun openHistoryPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, HistoryFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    fun openUserPage(user: UserProfile, bbsId: Int) {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, UserFragment.newInstance(user, bbsId))
            addToBackStack("")
            commit()
        }
    }

    fun openAccountPage() {
        // Registered users get the full thumbnail grid; others get the provisional version. Both
        // are pushed under the "MainActivity" back-stack name.
        if (accountViewModel.isRegistered()) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, ThumbnailGridFragment())
                addToBackStack("MainActivity")
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, ProvisionalThumbnailFragment())
                addToBackStack("MainActivity")
                commit()
            }
        }
    }

    fun openOrderPage() {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SearchListFragment())
            addToBackStack("")
            commit()
        }
    }

    fun openPointPage(from: Int) {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SearchSettingFragment().apply {
                // The caller's origin code travels as ARG_FROM; it is used only by the settings
                // fragment.
                arguments = (bundleOf("ARG_FROM" to from))
            })
            addToBackStack("")
            commit()
        }
    }

    fun openSettingsPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SettingFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    fun openImagePage(imageUrl: String) {
        supportFragmentManager.beginTransaction().apply {
            // Like the article and help details, the image viewer is layered on the overlay frame
            // above the current screen.
            add(R.id.frame_overlay, ImageFragment().apply {
                arguments = (bundleOf("ARG_IMAGE_URL" to imageUrl))
            })
            addToBackStack("")
            commit()
        }
    }

    /** Shows a help entry's title and text over the current screen. */
    fun showDetail(title: String, content: String) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frame_overlay, InfoFragment().apply {
                arguments = bundleOf("ARG_TITLE" to title, "ARG_CONTENT" to content)
            })
            addToBackStack("")
            commit()
        }
    }

    /** Settings: the e-mail address and password used to take the account over. */
    fun requestEmailInput() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, EmailInputFragment())
            addToBackStack("")
            commit()
        }
    }

    /** Settings: take over an account from another device. */
    fun seMenuClick() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, AccountSucceedFragment())
            addToBackStack("")
            commit()
        }
    }

    /** Settings: the crossing-alert conditions. */
    fun requestCrossingSetting() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, CrossingSettingFragment())
            addToBackStack("")
            commit()
        }
    }

    /** Settings: the inquiry form. */
    fun openInquiryPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, InquiryFragment())
            addToBackStack("")
            commit()
        }
    }

    /** Settings: account deletion. */
    fun openSecessionPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SecessionFragment())
            addToBackStack("")
            commit()
        }
    }

    /** Settings: the help list. */
    fun openHelpPage() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, HelpListFragment())
            addToBackStack("")
            commit()
        }
    }

    fun hideLoadingViews() {
        // Hides both the surrounding layout and the WebView, undoing showWebView.
        binding.webViewLayout.setVisibility(View.GONE)
        binding.webView.visibility = View.GONE
    }

    fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    fun openWebPage() {
        // Both conditions must hold: with the web flag off, or with a URL that is empty or
        // whitespace only, such as "   ", the native home list opens instead.
        if ((application as MyApplication).isWebEnabled && !(application as MyApplication).webUrl.isBlank()) {
            supportFragmentManager.beginTransaction().apply {
                // The URL is read again inside the transaction and reaches WebFragment as ARG_URL.
                val url = (application as MyApplication).webUrl
                replace(R.id.container, WebFragment().apply {
                    arguments = (bundleOf("ARG_URL" to url))
                })
                addToBackStack("MainActivity")
                commit()
            }
            return
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, HomeListFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    /**
     * Every icon is first reset to its normal image so the previous selection is cleared. Then
     * only the selected one, numbered 1 to 7, gets its "_on" image; any other value, such as 0,
     * leaves all seven unhighlighted.
     */
    fun updateNavIcons(tab: Int) {
        with(binding) {
            fifthNavIcon.setImageResource(R.drawable.ic_nav_fifth)
            sixthNavIcon.setImageResource(R.drawable.ic_nav_sixth)
            seventhNavIcon.setImageResource(R.drawable.ic_nav_seventh)
            firstNavIcon.setImageResource(R.drawable.ic_nav_first)
            thirdNavIcon.setImageResource(R.drawable.ic_nav_third)
            fourthNavIcon.setImageResource(R.drawable.ic_nav_fourth)
            secondNavIcon.setImageResource(R.drawable.ic_nav_second)
        }
        when (tab) {
            1 -> binding.firstNavIcon.setImageResource(R.drawable.ic_nav_first_on)
            2 -> binding.secondNavIcon.setImageResource(R.drawable.ic_nav_second_on)
            3 -> binding.thirdNavIcon.setImageResource(R.drawable.ic_nav_third_on)
            4 -> binding.fourthNavIcon.setImageResource(R.drawable.ic_nav_fourth_on)
            5 -> binding.fifthNavIcon.setImageResource(R.drawable.ic_nav_fifth_on)
            6 -> binding.sixthNavIcon.setImageResource(R.drawable.ic_nav_sixth_on)
            7 -> binding.seventhNavIcon.setImageResource(R.drawable.ic_nav_seventh_on)
        }
    }

    fun clickNaviMenu(view: View) {
        // The container's current fragment is read before any transaction, so each menu branch can
        // skip reopening the screen already shown.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        when (view.id) {
            // The eighth item is registration-gated and does nothing when the history list is
            // already on screen.
            R.id.nav_eighth -> {
                if (!accountViewModel.isRegistered()) {
                    showRegisterPrompt()
                    return
                }
                if (fragment is HistoryListFragment) return
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, HistoryListFragment())
                    addToBackStack("")
                    commit()
                }
            }

            R.id.nav_fifth -> {
                // if user not registered
                if (!accountViewModel.isRegistered()) {
                    showRegisterPrompt()
                    return
                }
                // prevent from duplicating fragment
                if (fragment !is FavoriteListFragment && fragment !is BlockedUserListFragment)
                    openFavoritePage()
            }
            // The first and second icons always push a new message-thread fragment, with no
            // duplicate check.
            R.id.nav_first -> openTab(3)
            R.id.nav_fourth -> if (fragment !is ProfileFragment) openProfilePage()
            R.id.nav_second -> openTab(0)
            R.id.nav_seventh -> if (fragment !is HistoryFragment) openHistoryPage()
            // This item opens no page; it asks for confirmation with the image-registration
            // dialog.
            R.id.nav_sixth -> showConfirmImageDialog()
            R.id.nav_third -> {
                // All four fragments count as the account section, so the icon is ignored while
                // any of them is shown.
                if (fragment !is ThumbnailGridFragment && fragment !is SearchListFragment && fragment !is SearchSettingFragment && fragment !is ProvisionalThumbnailFragment)
                    openAccountPage()
            }
        }
    }

    fun showRegisterPrompt() {
        // Shown under an empty tag, so several prompts can be stacked if triggered repeatedly.
        MessageDialog.newInstance(getString(R.string.error_user_register), 2).show(supportFragmentManager, "")
    }

    fun showConfirmImageDialog() {
        val msgText = getString(R.string.dialog_confirm_register_image)
        val confirmDialog = ActivityConfirmDialog().apply {
            // The callback type 4 is the same number that handleAction maps to the image picker.
            arguments = (bundleOf("ARG_MESSAGE" to msgText, "ARG_CALLBACK_TYPE" to 4))
        }
        confirmDialog.show(supportFragmentManager, "")
    }

    fun showNotEnoughPointToast() {
        val msgText = getString(R.string.error_enough_point)
        MessageDialog.newInstance(msgText, 1).show(supportFragmentManager, "")
    }

    fun showProgress() {
        binding.progressLayout.visibility = View.VISIBLE
    }
    //endregion Navigation methods

    //region Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The layout is inflated by setContentView and then bound from the content view's first
        // child; the non-null assertion throws if that child is not a data-binding layout.
        binding = DataBindingUtil.bind<BaseMenuBinding>(
            (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!
        // Exposes the activity to the layout's binding expressions.
        binding.activity = this

        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        broadcastReceiver = PushMessageReceiver(4, this)
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // process with the action "intentFilter" reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("intentFilter"))

        (application as MyApplication).billingClientLifecycle().let {
            billingClientLifecycle = it
            // Tying the billing manager to this lifecycle lets it react to the activity's
            // lifecycle events.
            lifecycle.addObserver(billingClientLifecycle)
        }

        // No back-stack entry is added, so Back cannot return to an empty container. This runs on
        // every onCreate, so after recreation the restored container fragment is replaced by a new
        // LoginFragment.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, LoginFragment())
            commit()
        }
        // With no location permission this makes no request and returns.
        requestLocation()
        homeViewModel.fetchToken()

        // Notification channels exist only from API 26. Creating a channel with an existing ID
        // again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("Channel1", getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)

            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }

        // JavaScript is enabled for the shared WebView, and its page loads are handled by
        // UrlOverrideClient.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlOverrideClient(0, this)

        // Product IDs and the preload run as two separate coroutines, and only when the web mode
        // is enabled.
        if ((application as MyApplication).isWebEnabled) {
            imageViewModel.viewModelScope.launch { imageViewModel.LoadProductIdsCoroutine() }
            imageViewModel.viewModelScope.launch { imageViewModel.PreloadCoroutine() }
        }

        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // started and is removed on destroy; the second MainActivityCallbacks argument selects
        // which handler a source gets.
        accountViewModel.resultLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 1)))
        homeViewModel.countLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 2)))
        homeViewModel.stateLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 3)))
        homeViewModel.errorLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 4)))
        imageViewModel.resultLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 5)))
        billingClientLifecycle.purchases.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 6)))
        imageViewModel.helper.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 7)))
        imageViewModel.stateLiveData.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 8)))
        settingsViewModel.helper.observe(this, ObserverAdapter(15, MainActivityCallbacks(this, 9)))

        homeViewModel.viewModelScope.launch { PrefetchJob(homeViewModel).invoke() }

        // Only on API 33 and above, and only while notifications are not yet allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            homeViewModel.apply {
                // On the first launch without permission, the stored flag is false, so an
                // explanatory dialog is shown and the flag is saved. From the next launch on, the
                // flag is true and the system permission request is made directly.
                if (PrefsHelper.getBoolean(myApplication, "IS_SHOWED_NOTIFICATION_DIALOG")) {
                    notificationPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    PrefsHelper.putBoolean(myApplication, "IS_SHOWED_NOTIFICATION_DIALOG", true)
                    MessageDialog.newInstance(getString(R.string.dialog_notification_permission), 3).show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume, so the count is refreshed each time the activity returns to the
        // foreground.
        homeViewModel.viewModelScope.launch { unreadCountLauncher(homeViewModel) }
    }

    override fun onPause() {
        super.onPause()

        // The client is lateinit; the check avoids an exception if pause happens before onCreate
        // assigned it.
        if (this::fusedLocationProviderClient.isInitialized) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }
    //endregion Callbacks
}
