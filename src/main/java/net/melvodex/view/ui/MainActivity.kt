package net.melvodex.view.ui

import R2.c_2

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.viewModels

import billing.BillingClientLifecycle

import com.google.android.gms.internal.play_billing.C_2

import constants.PermissionConstants

import databinding.ActivityMainBinding

import detail.DetailFragment

import app.dialogs.ConfirmDialog

import e.h_2

import g2.i
import g2.n_2

import h.j_2

import item.ItemDetailFragment

import listener.SuccessListenerAdapter

import model.NavigationInfo
import model.User

import net.melvodex.MyApplication
import net.melvodex.R

import receiver.ActionReceiver

import ui.AccountFragment
import ui.ActivityLocationCallback
import ui.CategoryFragment
import ui.DefaultHomeFragment
import ui.HistoryFragment
import app.ui.ImageFragment
import ui.InitialFragment
import ui.ListDetailFragment
import ui.ListFragment
import ui.MainActivityCallback
import ui.MainFragment
import ui.MemberFragment
import app.ui.ObserverAdapter
import ui.OrderFragment
import ui.PermissionResultCallback
import ui.PointFragment
import ui.ProfileFragment
import ui.RegisterFragment
import ui.SettingsFragment
import app.ui.UrlOverrideClient
import app.ui.WebFragment

import user.UserDetailFragment

import viewmodel.AccountViewModel
import viewmodel.HomeViewModel
import viewmodel.ImageViewModel
import viewmodel.PointViewModel
import viewmodel.SettingsViewModel

class MainActivity : j_2() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun showWebView(activity: MainActivity) {
            // Marks the page for reload before showing it, so the next load pass refreshes the web
            // content.
            activity.needsRefresh = true
            activity.binding.webViewLayout.visibility = View.VISIBLE
            val webView = activity.binding.webView
            val url = webView.url
            // The web view stays hidden until it has a non-empty URL, so an unloaded page never
            // shows a blank white area inside the visible layout.
            webView.visibility = if (url == null || url.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    lateinit var binding: ActivityMainBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle
    lateinit var fusedLocationProviderClient: W1.a_2
    lateinit var broadcastReceiver: ActionReceiver
    val accountViewModel: AccountViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    val pointViewModel: PointViewModel by viewModels()
    val imageViewModel: ImageViewModel by viewModels()
    val settingsViewModel: SettingsViewModel by viewModels()
    var pendingNavigation = NavigationInfo()
    var needsRefresh = true

    val locationCallback = ActivityLocationCallback(this)

    val locationPermissionLauncher: h_2 =
        p(f.a_2(1), PermissionResultCallback(this, 0)) as h_2

    val notificationPermissionLauncher: h_2 =
        p(f.a_2(2), PermissionResultCallback(this, 1)) as h_2

    fun handleAction(action: Int) {
        when (action) {
            1 -> openWebPage()
            2 -> openHistoryPage()
            3 -> {
                // The runtime notification permission exists only on API 33 and up; below that the
                // action does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.a(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
            4 -> locationPermissionLauncher.a(PermissionConstants.LOCATION_PERMISSIONS)
        }
    }

    fun popOrOpenHome() {
        val manager = x()
        // Counts pending back-stack entries plus one still being built; when both are zero there
        // is nothing to pop, so a fresh MainFragment on tab 0 is shown instead of letting the
        // activity empty out.
        val hasBackStack = manager.d.size + (if (manager.h != null) 1 else 0) > 0
        if (hasBackStack) {
            x().R()
        } else {
            j0.a_2(x()).apply {
                i(MainFragment().apply {
                    W(G4.d_2.b("ARG_TAB" to 0))
                })
                c("MainActivity")
                e(false)
            }
        }
    }

    //region Permissions
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Either precise or approximate permission is enough; a result of 0 means granted, and
        // with neither granted no request is made at all.
        if (E.h_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0
            || E.h_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0
        ) {
            val client: H1.g_2 = fusedLocationProviderClient
            val builder = C2.g_2()
            builder.b = true
            builder.d = c_2.b
            builder.c = 2414
            // The request is built from the builder's fields, so builder.b, d and c must be set
            // before this call.
            val task: n_2 = client.c(0, C2.g_2(builder, builder.e as Array<G1.c_2>?, builder.b, builder.c))
            task.b(i.a, SuccessListenerAdapter(20, MainActivityCallback(this, 0)))
        }
    }

    fun fetchHomeData() {
        homeViewModel.reload()
    }
    //endregion Permissions

    fun showDetailPage(id: Int) {
        j0.a_2(x()).apply {
            f(2131230946, DetailFragment.newInstance(id), null, 1)
            c("")
            e(false)
        }
    }

    //region Navigation methods
    fun openCategoryPage() {
        j0.a_2(x()).apply {
            i(CategoryFragment())
            c("")
            e(false)
        }
    }

    fun openListPage() {
        j0.a_2(x()).apply {
            i(ListFragment())
            c("")
            e(false)
        }
    }

    fun openProfilePage() {
        j0.a_2(x()).apply {
            i(ProfileFragment())
            c("MainActivity")
            e(false)
        }
    }

    fun openItemDetailPage(i: Int, t: Long) {
        j0.a_2(x()).apply {
            i(ItemDetailFragment.newInstance(i, t))
            c("")
            e(false)
        }
    }

    fun openTab(i: Int) {
        j0.a_2(x()).apply {
            i(MainFragment().apply {
                W(G4.d_2.b("ARG_TAB" to i))
            })
            c("")
            e(false)
        }
    }

    fun openHistoryPage() {
        j0.a_2(x()).apply {
            i(HistoryFragment())
            c("MainActivity")
            e(false)
        }
    }

    fun openUserPage(user: User, t: Int) {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }

        j0.a_2(x()).apply {
            i(UserDetailFragment.newInstance(user, t))
            c("")
            e(false)
        }
    }

    fun openAccountPage() {
        if (accountViewModel.isRegistered()) {
            j0.a_2(x()).apply {
                i(AccountFragment())
                c("MainActivity")
                e(false)
            }
        } else {
            j0.a_2(x()).apply {
                i(RegisterFragment())
                c("MainActivity")
                e(false)
            }
        }
    }

    fun openOrderPage() {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }

        j0.a_2(x()).apply {
            i(OrderFragment())
            c("")
            e(false)
        }
    }

    fun openPointPage(from: Int) {
        // if user not registered
        if (!accountViewModel.isRegistered()) {
            showRegisterPrompt()
            return
        }
        j0.a_2(x()).apply {
            i(PointFragment().apply {
                W(G4.d_2.b("ARG_FROM" to from))
            })
            c("")
            e(false)
        }
    }

    fun openSettingsPage() {
        j0.a_2(x()).apply {
            i(SettingsFragment())
            c("MainActivity")
            e(false)
        }
    }

    fun openImagePage(imageUrl: String) {
        j0.a_2(x()).apply {
            f(2131230946, ImageFragment().apply {
                W(G4.d_2.b("ARG_IMAGE_URL" to imageUrl))
            }, null, 1)
            c("")
            e(false)
        }
    }

    fun hideLoadingViews() {
        binding.webViewLayout.setVisibility(View.GONE)
        binding.webView.visibility = View.GONE
    }

    fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    fun openWebPage() {
        // Falls back to DefaultHomeFragment when web content is off or the configured URL is
        // blank, so a WebFragment never gets an empty URL.
        if ((application as MyApplication).isWebEnabled && !(application as MyApplication).webUrl.isBlank()) {
            j0.a_2(x()).apply {
                val url = (application as MyApplication).webUrl
                i(WebFragment().apply {
                    W(G4.d_2.b("ARG_URL" to url))
                })
                c("MainActivity")
                e(false)
            }
            return
        }
        j0.a_2(x()).apply {
            i(DefaultHomeFragment())
            c("MainActivity")
            e(false)
        }
    }

    fun updateNavIcons(tab: Int) {
        with(binding) {
            // Every icon is reset to its plain image first, so only the selected tab shows its
            // active image; a tab outside 1 to 7 leaves all icons plain.
            fifthNavIcon.setImageResource(2131165493)
            sixthNavIcon.setImageResource(2131165387)
            seventhNavIcon.setImageResource(2131165508)
            firstNavIcon.setImageResource(2131165420)
            thirdNavIcon.setImageResource(2131165491)
            fourthNavIcon.setImageResource(2131165349)
            secondNavIcon.setImageResource(2131165392)
        }
        when (tab) {
            1 -> binding.firstNavIcon.setImageResource(2131165421)
            2 -> binding.secondNavIcon.setImageResource(2131165394)
            3 -> binding.thirdNavIcon.setImageResource(2131165492)
            4 -> binding.fourthNavIcon.setImageResource(2131165350)
            5 -> binding.fifthNavIcon.setImageResource(2131165494)
            6 -> binding.sixthNavIcon.setImageResource(2131165388)
            7 -> binding.seventhNavIcon.setImageResource(2131165509)
        }
    }

    fun clickNaviMenu(view: View) {
        // The fragment now in the container is checked so that tapping the current section does
        // not push a duplicate copy.
        val fragment = x().D(2131230866)
        when (view.id) {
            2131231074 -> {
                if (!accountViewModel.isRegistered()) {
                    showRegisterPrompt()
                    return
                }
                if (fragment is MemberFragment) return
                j0.a_2(x()).apply {
                    i(MemberFragment())
                    c("")
                    e(false)
                }
            }

            2131231075 -> {
                // if user not registered
                if (!accountViewModel.isRegistered()) {
                    showRegisterPrompt()
                    return
                }
                // prevent from duplicating fragment
                if (fragment !is ListFragment && fragment !is ListDetailFragment)
                    openListPage()
            }
            2131231076 -> openTab(3)
            2131231077 -> if (fragment !is ProfileFragment) openProfilePage()
            2131231078 -> openTab(0)
            2131231079 -> if (fragment !is HistoryFragment) openHistoryPage()
            2131231080 -> showConfirmImageDialog()
            2131231081 -> {
                // Any account-related screen counts as already open, so tapping again from orders,
                // points or registration does not push another account page.
                if (fragment !is AccountFragment && fragment !is OrderFragment && fragment !is PointFragment && fragment !is RegisterFragment)
                    openAccountPage()
            }
        }
    }

    fun showRegisterPrompt() {
        C_2.i(getString(R.string.error_user_register), 2).b0(x(), "")
    }

    fun showConfirmImageDialog() {
        val msgText = getString(R.string.dialog_confirm_register_image)
        val confirmDialog = ConfirmDialog().apply {
            W(G4.d_2.b("ARG_MESSAGE" to msgText, "ARG_CALLBACK_TYPE" to 4))
        }
        confirmDialog.b0(x(), "")
    }

    fun showNotEnoughPointToast() {
        val msgText = getString(R.string.error_enough_point)
        C_2.i(msgText, 1).b0(x(), "")
    }

    fun showProgress() {
        binding.progressLayout.visibility = View.VISIBLE
    }
    //endregion Navigation methods

    //region Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Binds to the view tree that setContentView just inflated, so the order of these two
        // calls must stay as it is.
        binding = Z.b_2.a(
            window.decorView.findViewById<View>(android.R.id.content) as ViewGroup,
            0,
            R.layout.activity_main
        ) as ActivityMainBinding
        binding.activity = this

        // Blocks screenshots and hides the screen contents in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        fusedLocationProviderClient = W1.a_2(this, this, W1.a_2.i, H1.b_2.a, H1.f_2.b)

        broadcastReceiver = ActionReceiver(4, this)
        // Registered through the local broadcast manager with a custom action, so only broadcasts
        // sent inside the app reach the receiver.
        q0.c_2.a(this).b(broadcastReceiver, IntentFilter("intentFilter"))

        (application as MyApplication).billingClientLifecycle().let {
            billingClientLifecycle = it
            // Handed to another component to follow this lifecycle, and must be set before the
            // purchases observer below reads it.
            a_3.a(billingClientLifecycle)
        }

        j0.a_2(x()).apply {
            i(InitialFragment())
            e(false)
        }
        // Does nothing until a location permission has been granted; once granted, a later request
        // comes from the permission callback.
        requestLocation()
        homeViewModel.initialize()

        // Notification channels exist only from API 26 (O), and posting on those versions needs a
        // registered channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            T1.e_2.o()
            val channel = T1.e_2.w(getString(2131820621))
            T1.e_2.p(channel)
            T1.e_2.x(channel)

            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }

        // JavaScript is turned on for pages loaded in this web view, and navigation is routed
        // through UrlOverrideClient.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = UrlOverrideClient(0, this)

        if ((application as MyApplication).isWebEnabled) {
            imageViewModel.load()
        }

        // All observers are bound to this activity's lifecycle, so they stop when it is destroyed
        // and are not leaked.
        accountViewModel.registered.e(this, ObserverAdapter(15, MainActivityCallback(this, 1)))
        homeViewModel.loadedState.e(this, ObserverAdapter(15, MainActivityCallback(this, 2)))
        homeViewModel.completedState.e(this, ObserverAdapter(15, MainActivityCallback(this, 3)))
        homeViewModel.detailEvent.e(this, ObserverAdapter(15, MainActivityCallback(this, 4)))
        imageViewModel.uploadPost.e(this, ObserverAdapter(15, MainActivityCallback(this, 5)))
        billingClientLifecycle.purchases.e(this, ObserverAdapter(15, MainActivityCallback(this, 6)))
        imageViewModel.postPoint.e(this, ObserverAdapter(15, MainActivityCallback(this, 7)))
        imageViewModel.unboundPost.e(this, ObserverAdapter(15, MainActivityCallback(this, 8)))
        settingsViewModel.settingsEvent.e(this, ObserverAdapter(15, MainActivityCallback(this, 9)))

        // Called after the observers are attached, so the first result reaches loadedState and
        // completedState listeners.
        homeViewModel.loadData()

        if (Build.VERSION.SDK_INT >= 33 && E.h_2.a(this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
            homeViewModel.apply {
                // The first time, an explanation dialog is shown and the flag is saved; on later
                // launches the system permission request is made directly.
                if (preferenceUtil.getBoolean(app, "IS_SHOWED_NOTIFICATION_DIALOG")) {
                    notificationPermissionLauncher.a(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    preferenceUtil.putBoolean(app, "IS_SHOWED_NOTIFICATION_DIALOG", true)
                    C_2.i(getString(R.string.dialog_notification_permission), 3).b0(x(), "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads data each time the activity returns to the foreground.
        homeViewModel.refresh()
    }

    override fun onPause() {
        super.onPause()

        // onPause can run before onCreate has set the client, and reading an unset lateinit field
        // would throw.
        if (this::fusedLocationProviderClient.isInitialized) {
            fusedLocationProviderClient.d(locationCallback)
        }
    }
    //endregion Callbacks
}
