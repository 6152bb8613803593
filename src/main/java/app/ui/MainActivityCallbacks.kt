/*
 * Dispatches one observed value to one of several MainActivity handlers, chosen by the mode fixed
 * at construction. The handlers cover location, login, a count, a news overlay, a banner URL,
 * product lists, purchases, purchase results, a payment URL and profile updates. Each branch casts
 * the value to the type its source emits, so pairing a mode with the wrong source fails with a
 * ClassCastException. The handlers change views, fragments, view models, the billing lifecycle and
 * the application object directly, so they need the main thread while the activity's views exist.
 * Purchases move through stages: product IDs feed queryProductDetails, a new purchase goes to the
 * image view model, and its result later brings the confirmation dialog, revenue tracking and
 * consumption.
 */
package app.ui

import android.location.Location
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import dialog.ErrorDialog
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.sync.PurchaseHandler
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.InformalPaymentUrl
import app.dto.LoginUser
import app.dto.ModifyProfileResult
import app.dto.NewsWindow
import app.dto.ProductId
import app.dto.PurchaseResult
import app.dto.ResultEvent
import net.melvodex.MyApplication
import net.melvodex.R
import net.melvodex.view.ui.MainActivity
import app.ui.WebViewFragment

// One observer body shared by several MainActivity observers; mode selects which one this instance serves.
class MainActivityCallbacks(val activity: MainActivity, val mode: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Modes 0 through 8 each have a branch, and any other value, negatives included, falls to the
     * profile-update handler in else.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Null means there is no cached location, while a real Location is saved as two
                // decimal strings.
                val location = value as Location?
                if (location == null) {
                    // No last known location: ask for updates instead.
                    val request = LocationRequest.Builder(5000L)
                        .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setMinUpdateIntervalMillis(3000L)
                        .build()
                    // With a 5000 ms interval and a 3000 ms minimum, updates come about every five
                    // seconds but never faster than every three, and they reach
                    // activity.locationCallback on the main looper, not this observer.
                    activity.fusedLocationProviderClient.requestLocationUpdates(
                        request,
                        activity.locationCallback,
                        Looper.getMainLooper()
                    )
                } else {
                    val viewModel = activity.locationViewModel
                    // For example, latitude 35.6895 is passed as "35.6895", but Double.toString
                    // gives exponent form for small magnitudes, so 0.0001 becomes "1.0E-4".
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    viewModel.saveUserLocation(latitude, longitude)
                }
            }

            1 -> {
                // A null login is ignored, so an earlier pendingNavigation stays in place and is
                // not cleared.
                val loginUser = value as LoginUser?
                if (loginUser != null) {
                    activity.pendingNavigation = loginUser
                }
            }

            2 -> {
                val view = activity.binding.loadingView
                // Shown while the unread count is above 0.
                // A null value throws, because the cast is to non-null Int.
                view.visibility = if ((value as Int) > 0) View.VISIBLE else View.GONE
            }

            3 -> {
                // A null state, or any result other than NewsWindow, does nothing, and isShow
                // false adds nothing and removes no overlay already shown.
                val state = value as CheckedState?
                if (state is ResultEvent<*>) {
                    val result = state.result
                    if (result is NewsWindow) {
                        val show = result.isShow
                        if (show) {
                            // WebViewFragment.newInstance receives an empty URL and true, and what
                            // these mean is up to that fragment.
                            activity.supportFragmentManager.beginTransaction().apply {
                                // Each event with isShow set adds another fragment into the overlay frame.
                                // It is not put on the back stack.
                                add(R.id.frame_overlay, WebViewFragment.newInstance("", true))
                            }.run { commit() }
                        }
                    }
                }
            }

            4 -> {
                val url = value as String
                // For a blank or invalid URL nothing is loaded, so the web view keeps whatever
                // page it last held while hidden.
                if (url.isBlank() || !URLUtil.isValidUrl(url)) {
                    activity.binding.webView.visibility = View.GONE
                } else {
                    activity.binding.webView.loadUrl(url)
                    // The page always loads, but the view is shown only while its layout (the banner area) is visible
                    // and needsRefresh is set.
                    if (activity.binding.webViewLayout.visibility == View.VISIBLE && activity.needsRefresh) {
                        activity.binding.webView.visibility = View.VISIBLE
                    } else {
                        activity.binding.webView.visibility = View.GONE
                    }
                }
            }

            5 -> {
                // The element type of this cast is not checked, so a list of the wrong type fails
                // only when productId is read, and an empty list still calls queryProductDetails
                // with an empty list.
                val response = value as List<ProductId>
                val all: MutableList<String> = ArrayList<String>()
                for (item in response) {
                    all.add(item.productId)
                }
                activity.billingClientLifecycle.queryProductDetails(all)
            }

            6 -> {
                // Pending purchases are skipped until their state changes, and acknowledged ones
                // are consumed in a new IO scope that is not tied to the activity lifecycle.
                val purchases = value as List<Purchase>
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        continue
                    }
                    if (purchase.isAcknowledged) {
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.billingClientLifecycle.consumePurchase(purchase)
                        }
                        continue
                    }
                    // The details requested here are what mode 7 later looks up in
                    // productDetailsState to find the price for revenue tracking.
                    activity.billingClientLifecycle.queryProductDetails(purchase.products)
                    val purchaseViewModel = activity.imageViewModel
                    // PurchaseHandler runs in the image view model's scope, so it continues
                    // through activity recreation but stops when that view model is cleared.
                    purchaseViewModel.viewModelScope.launch { purchaseViewModel.PurchaseHandler(purchase) }
                    // Only the first unacknowledged purchase is processed.
                    break
                }
            }

            7 -> {
                val it = value as CheckedState
                if (it is Idle) {
                    activity.showProgress()
                } else if (it is ResultEvent<*>) {
                    val model = it.result
                    if (model is PurchaseResult) {
                        // An addPoint of zero or less brings no dialog, no revenue event and no
                        // purchase refresh, yet the purchase is still consumed and the loading
                        // views are hidden.
                        val addPoint = model.addPoint
                        if (addPoint > 0) {
                            activity.binding.progressLayout.visibility = View.GONE
                            ErrorDialog
                                .newInstance(activity.getString(R.string.dialog_purchase_result, addPoint))
                                .show(activity.supportFragmentManager, "")
                            // One revenue event is sent for each product in the purchase that has
                            // cached details with a one-time offer, and products without them are
                            // skipped without notice.
                            model.purchase.products.forEach { pId ->
                                val productDetails =
                                    activity.billingClientLifecycle.productDetailsState.value?.get(
                                        pId
                                    )
                                val oneTimeOfferDetails = productDetails?.oneTimePurchaseOfferDetails
                                if (oneTimeOfferDetails != null) {
                                    val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
                                    // priceAmountMicros counts millionths of the currency unit, so
                                    // 1990000000 micros becomes a revenue of 1990.0.
                                    adjustEvent.setRevenue(
                                        oneTimeOfferDetails.priceAmountMicros / 1_000_000.0,
                                        oneTimeOfferDetails.priceCurrencyCode
                                    )
                                    adjustEvent.setOrderId(model.purchase.orderId)
                                    Adjust.trackEvent(adjustEvent)
                                }
                            }
                            activity.billingClientLifecycle.queryPurchases()
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.billingClientLifecycle.consumePurchase(model.purchase)
                        }
                        activity.hideLoadingViews()
                    }
                } else if (it is ErrorEvent) {
                    activity.hideLoadingViews()
                    ErrorDialog.newInstance(it.error.message)
                        .show(activity.supportFragmentManager, "")
                }
            }

            8 -> {
                val result = value as CheckedState?
                if (result is ResultEvent<*>) {
                    val informalPayment = result.result
                    if (informalPayment is InformalPaymentUrl) {
                        val informalPaymentUrl = informalPayment.informalPaymentUrl
                        // A blank URL leaves the application's previous webUrl unchanged.
                        if (!informalPaymentUrl.isBlank()) {
                            (activity.application as MyApplication).webUrl = informalPaymentUrl
                        }
                    }
                }
            }

            else -> {
                // Idle and ErrorEvent are handled as in mode 7, but a ResultEvent whose result is
                // not a ModifyProfileResult changes nothing, so a progress view shown by Idle
                // stays visible.
                val state = value as CheckedState
                if (state is Idle) {
                    activity.showProgress()
                } else if (state is ResultEvent<*>) {
                    if (state.result is ModifyProfileResult) {
                        activity.binding.progressLayout.visibility = View.GONE
                        activity.hideLoadingViews()
                        ErrorDialog
                            .newInstance(activity.getString(R.string.dialog_profile_image_register_result))
                            .show(activity.supportFragmentManager, "")
                    }
                } else if (state is ErrorEvent) {
                    activity.hideLoadingViews()
                    ErrorDialog.newInstance(state.error.message)
                        .show(activity.supportFragmentManager, "")
                }
            }
        }
    }
}
