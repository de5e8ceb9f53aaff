package dev.alam.billinglib

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** What BillingLib reports to the screen that sells the plans. */
interface OnBillingLibResponceListener {
    /**
     * Each call brings the full list for one product type and replaces the previous one.
     */
    fun onSubsOfferDetails(subscriptionOfferDetails: MutableList<ProductDetails>)
    fun onInappOfferDetails(inAppOfferDetails: MutableList<ProductDetails>)
    fun onPurchaseSuccess(purchase: Purchase)
    /**
     * er is the billing debug message or a fixed text.
     */
    fun onPurchaseError(er: String)
}
