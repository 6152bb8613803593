/*
 * Wraps the Play Billing client as a process-wide singleton driven by lifecycle events, publishing
 * owned in-app purchases and product details through LiveData. ON_CREATE builds a new client with
 * this object as its listener and starts the connection. A successful setup calls queryPurchases.
 * Its response and any later purchase updates both reach purchases through processPurchases.
 * queryProductDetails answers asynchronously into productDetailsState. create() must run before
 * destroy, queryPurchases, consumePurchase or a non-empty queryProductDetails, or the lateinit
 * billingClient access throws.
 */
package app.billing

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase

class BillingManager(
    private val application: Application
) : LifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two racing threads from both constructing
         * one. Only the first caller's application is kept, and later arguments are ignored.
         */
        fun getInstance(application: Application): BillingManager =
            instance ?: synchronized(this) {
                instance ?: BillingManager(application).also { instance = it }
            }
    }

    /**
     * Each post replaces the whole list with the latest result from a query or an update; lists
     * are never merged.
     */
    val purchases = MutableLiveData<List<Purchase>>()
    /**
     * Keyed by product id and replaced wholesale on each OK details response.
     */
    val productDetailsState = MutableLiveData<Map<String, ProductDetails>>()
    lateinit var billingClient: BillingClient


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // On a repeated ON_CREATE, a previous client that is still connected is disconnected
        // before the field is overwritten, so the old connection is not left open.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
        billingClient = BillingClient.newBuilder(
            application.applicationContext
        )
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // A freshly built client is not yet connected, so this check passes. The outcome arrives
        // in onBillingSetupFinished.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Throws UninitializedPropertyAccessException if create() never ran.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        "onBillingSetupFinished: $billingResponse $debugMessage".logD
        // Purchases are loaded only after a successful setup. Any other code is logged and nothing
        // more happens.
        if (billingResponse == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // No reconnection is attempted here.
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val billingResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        "onPurchasesUpdated: $billingResponse $debugMessage".logD

        // Only OK is acted on. Cancellations and errors are logged, and purchases keeps its
        // previous value.
        when (billingResponse) {
            BillingClient.BillingResponseCode.OK -> {

                // A null list on OK is published as an empty list, which clears any purchases
                // shown before.
                if (purchases == null) {
                    processPurchases(emptyList())
                } else {
                    "onPurchasesUpdated: $purchases".logD
                    processPurchases(purchases)
                }
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        val billingResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (billingResponse) {
            BillingClient.BillingResponseCode.OK -> {
                "onSkuDetailsResponse: $billingResponse $debugMessage".logD

                // With duplicate product ids, the later entry overwrites the earlier one in the
                // map.
                val skuDetailsResult: Map<String, ProductDetails> = if (productDetails.isEmpty()) {
                    emptyMap()
                } else {
                    HashMap<String, ProductDetails>().also {
                        productDetails.forEach { product ->
                            it[product.productId] = product
                            "onProductDetailsResponse: $product".logD
                        }
                    }
                }
                // postValue allows this callback to run off the main thread. Observers receive
                // only the latest value if several posts arrive before dispatch.
                productDetailsState.postValue(skuDetailsResult)

            }

            // These failures are only logged, so productDetailsState keeps whatever it held
            // before.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                "onSkuDetailsResponse: $billingResponse $debugMessage".logD
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                "onSkuDetailsResponse Error: $billingResponse $debugMessage".logD
            }

            else -> {
            }
        }
    }


    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        "onQueryPurchasesResponse ${billingResult.debugMessage}".logD
        // The response code is not inspected, so whatever list arrives is published.
        processPurchases(purchasesList)
    }

    private fun processPurchases(purchasesList: List<Purchase>) {
        "processPurchases: ${purchasesList.size} purchase(s)".logD
        purchases.postValue(purchasesList)
    }

    fun queryProductDetails(products: List<String>) {
        "queryProductDetails $products".logD

        // An empty request returns before touching billingClient, and productDetailsState is
        // unchanged.
        if (products.isEmpty()) return

        val params = QueryProductDetailsParams.newBuilder()
        // Every id is requested with the product type "inapp".
        params.setProductList(products.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType("inapp")
                .build()
        })

        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    fun queryPurchases() {
        // If the client is not connected yet, the call is dropped. onBillingSetupFinished calls it
        // again once setup succeeds.
        if (!billingClient.isReady) {
            return
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType("inapp").build(),
            this
        )
    }

    /**
     * Suspends until the billing-ktx consume call finishes. The result is only logged and
     * purchases is not refreshed, so a consumed item stays in the list until the next query or
     * update.
     */
    suspend fun consumePurchase(purchase: Purchase) {

        val token = purchase.purchaseToken

        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()

        val consumeResult = billingClient.consumePurchase(params)
        val billingResult = consumeResult.billingResult

        "responseCode: ${billingResult.responseCode} / ${billingResult.debugMessage} / $purchase".logD
    }
}
