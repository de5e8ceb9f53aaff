package dev.alam.billinglib

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * One connection to Play Billing for the app's plans: the subscriptions, then the in-app products,
 * numbered in that order for launchBillingFlow. Bought plans are reported to the listener, both
 * new purchases and those the store already holds.
 */
class BillingLib private constructor() {
    private var billingClient: BillingClient? = null
    private var listener: OnBillingLibResponceListener? = null
    private var subscriptionProductIds: List<String> = emptyList()
    private var inAppProductIds: List<String> = emptyList()
    private var subscriptionDetails: MutableList<ProductDetails> = mutableListOf()
    private var inAppDetails: MutableList<ProductDetails> = mutableListOf()
    /**
     * True only between a successful setup and a disconnect. queryOffers does nothing while this
     * is false.
     */
    private var ready = false

    fun initilize(context: Context) {
        // A second call keeps the first client and ignores the new context.
        if (billingClient != null) return
        // The application context keeps this singleton from holding on to an activity.
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchases.forEach { handlePurchase(it) }
                } else {
                    // Every non-OK result, including a user cancel, goes here, and so does an OK
                    // result with null purchases.
                    listener?.onPurchaseError(result.debugMessage)
                }
            }
            .enablePendingPurchases()
            .build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                ready = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                if (ready) queryOffers()
            }

            override fun onBillingServiceDisconnected() {
                ready = false
            }
        })
    }

    fun setSubscriptionProductIds(ids: ArrayList<String>) {
        // Set the ids before setup finishes, or the first query leaves them out. An empty list
        // skips that product type.
        subscriptionProductIds = ids
    }

    fun setInAppProductIds(ids: ArrayList<String>) {
        inAppProductIds = ids
    }

    fun setBillingListener(listener: OnBillingLibResponceListener) {
        this.listener = listener
    }

    fun isBillingReady(): Boolean = ready

    /** Asks the store for the plans' offers and for what is already bought. */
    fun queryOffers() {
        val client = billingClient ?: return
        if (!ready) return
        // These queries are asynchronous and finish in no fixed order. Each callback replaces its
        // own list.
        queryProducts(client, BillingClient.ProductType.SUBS, subscriptionProductIds) {
            subscriptionDetails = it
            listener?.onSubsOfferDetails(it)
        }
        queryProducts(client, BillingClient.ProductType.INAPP, inAppProductIds) {
            inAppDetails = it
            listener?.onInappOfferDetails(it)
        }
        // Purchases the store already holds go through handlePurchase too, so onPurchaseSuccess
        // fires for them on every query.
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.forEach { handlePurchase(it) }
            }
        }
    }

    private fun queryProducts(client: BillingClient, type: String, ids: List<String>, onDetails: (MutableList<ProductDetails>) -> Unit) {
        // With no ids there is no request, and the stored list and listener are left as they were.
        if (ids.isEmpty()) return
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) onDetails(details.toMutableList())
        }
    }

    /** Buys plan number [position]: the subscriptions first, then the in-app products. */
    fun launchBillingFlow(position: Int, activity: Activity) {
        val client = billingClient ?: return
        // With 2 subscriptions and 3 in-app products, positions 0 and 1 are subscriptions and 2 to
        // 4 are in-app. Position 3 gives inAppDetails[1]. Anything out of range comes out null.
        val details = subscriptionDetails.getOrNull(position)
            ?: inAppDetails.getOrNull(position - subscriptionDetails.size)
        if (details == null) {
            listener?.onPurchaseError("This plan is not available")
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only a subscription's first offer is used. In-app products have no subscription offers,
        // so they get no token.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val result = client.launchBillingFlow(activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
        // OK means the flow launched. The purchase itself arrives at the listener set in
        // initilize.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.onPurchaseError(result.debugMessage)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases stop here. They are reported once a later update or query shows them
        // PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!purchase.isAcknowledged) {
            // The acknowledgement result is not checked, and success is reported either way.
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
        }
        listener?.onPurchaseSuccess(purchase)
    }

    companion object {
        private var instance: BillingLib? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): BillingLib {
            if (instance == null) instance = BillingLib()
            return instance!!
        }
    }
}
