/*
 * Sells three Google Play products and keeps a premium flag that the rest of the app can read.
 * Constructing the class loads the saved purchased flag into isPremium and fills skuList. The
 * first instance also creates the shared BillingClient, whose update listener passes each new
 * purchase to handlePurchase, and then connects. When setup succeeds, isBillingReady is set and
 * getOldPurchases restores owned products. purchase() works only while isBillingReady is true and
 * otherwise starts a new connection, so all of this state lives in the companion object and is
 * shared by every instance.
 */
package whats.web.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import whats.web.app.activity.SecondMainActivity

class BillingUtils(context: Context) {

    /**
     * Index order matters: 0 and 1 are compared against subscription purchases and 2 against the
     * one-time product, both in handlePurchase and in getOldPurchases.
     */
    private lateinit var skuList:ArrayList<String>
    init {
        // Seeds isPremium from storage so premium status is known before the asynchronous billing
        // connection completes.
        isPremium = SharedPrefUtils.getInstance(context)!!.purchased
        skuProductList()
        // Only the first instance builds the client, so the listener stays bound to that first
        // instance and to the context it captured; later instances reuse it.
        if(billingClient==null)
        {
            purchaseUpdateListener = PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
                Log.i("BillingTag","getOldPurchases: in Listener")
                // A null list with an OK code falls through to the "Other Error" branch.
                if (billingResult.responseCode== BillingClient.BillingResponseCode.OK && list!=null)
                {
                    for (purchase: Purchase in list)
                    {
                        handlePurchase(context,purchase)
                    }
                }else
                    if (billingResult.responseCode==BillingClient.BillingResponseCode.USER_CANCELED)
                    {
                        Log.i("BillingTag","getOldPurchases: User Cancelled")
                    }
                    else {
                        Log.i("BillingTag","getOldPurchases: Other Error")
                    }
            }
            billingClient = BillingClient.newBuilder(context)
                    .setListener(purchaseUpdateListener!!)
                    .enablePendingPurchases()
                    .build()
            // The connection is asynchronous, so isBillingReady stays false until
            // onBillingSetupFinished reports OK.
            setupConnection(context)
        }
    }

    private fun setupConnection(context: Context) {

        billingClient!!.startConnection(object : BillingClientStateListener
        {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup leaves isBillingReady unchanged and does not retry; the next
                // purchase() call reconnects.
                if (billingResult.responseCode==BillingClient.BillingResponseCode.OK)
                {
                    isBillingReady = true
                    Log.d("BillingTag", "onBillingServiceDisconnected: Setup Connection")
                    // Restoring purchases waits for a ready connection because the queries need
                    // it.
                    getOldPurchases(context)
                }
            }
            override fun onBillingServiceDisconnected() {
                Log.d("BillingTag", "onBillingServiceDisconnected: Setup Connection Failed")
                // Clearing the flag makes the next purchase() call reconnect instead of querying a
                // dead client.
                isBillingReady = false
            }
        })
    }

    /**
     * Positions 0 and 1 query subscriptions and pick that index from the result. Any position
     * above 1 queries in-app products and uses index 0; for example, position 2 becomes INAPP with
     * index 0.
     */
    fun purchase(activity: Activity, position:Int) {

        if (isBillingReady)
        {
            var newPosition=position
            Log.d("BillingTag", "onBillingServiceDisconnected: Setup Connection")
            val skuDetailsParams: SkuDetailsParams.Builder = SkuDetailsParams.newBuilder()
            if (skuList.size>0)
            {
                // Positions past the subscriptions map to the single one-time product
                if (position>1)
                {
                    skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    newPosition=0
                }
                else {
                    skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                }
                // newPosition indexes the list returned by the query, not skuList, so the query's
                // result order decides which product is launched.
                billingClient!!.querySkuDetailsAsync(skuDetailsParams.build()) { responseCode: BillingResult, list: List<SkuDetails>? -> Log.i("BillingTag", "SKUlist : $list")
                    if (list != null && list.isNotEmpty()) {
                        val flowParams: BillingFlowParams? = BillingFlowParams.newBuilder().setSkuDetails(list[newPosition]).build()
                        val response = billingClient!!.launchBillingFlow(activity, flowParams!!)
                        val i = response.responseCode
                        // A launch failure shows the raw numeric response code to the user.
                        if (i != BillingClient.BillingResponseCode.OK) {
                            Toast.makeText(activity, i.toString(),
                                    Toast.LENGTH_SHORT).show()
                            Log.i("BillingTag", "getOldPurchases: Please try Again Later1")
                        }
                    } }
            }
        } else {
            Log.i("BillingTag", "getOldPurchases: Please try Again Later2")
            // Only reconnects; the purchase itself is not retried, so the user must tap again
            // after setup finishes.
            setupConnection(activity)
        }
    }


    /**
     * Only purchases in the PURCHASED state count, so pending ones change nothing. Each of the
     * three ids sets isPremium and persists it. An unacknowledged purchase is then acknowledged,
     * and the app moves to SecondMainActivity. The context must be an Activity here because it is
     * cast and finished.
     */
    private fun handlePurchase(context: Context, purchase: Purchase) {

        val listener = AcknowledgePurchaseResponseListener { billingResult: BillingResult? ->
            Log.i("BillingTag","getOldPurchases: Acknowledge")
        }
        if (purchase.purchaseState==Purchase.PurchaseState.PURCHASED ) {

            // Only the first sku of each purchase is compared.
            if (purchase.skus[0]==skuList[0])
            {
                isPremium = true
                SharedPrefUtils.getInstance(context)!!.purchased = true
                Log.i("BillingTag","handlePurchase: premium")
            }
            else if (purchase.skus[0]==skuList[1])
            {
                isPremium = true
                SharedPrefUtils.getInstance(context)!!.purchased = true
                Log.i("BillingTag", "handlePurchase: premium")
            }
            else if (purchase.skus[0]==skuList[2])
            {
                isPremium = true
                SharedPrefUtils.getInstance(context)!!.purchased = true
                Log.i("BillingTag","handlePurchase: premium")
            }


            // An already-acknowledged purchase updates the flag but does not navigate.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient!!.acknowledgePurchase(acknowledgePurchaseParams,listener)
                context.startActivity(Intent(context,SecondMainActivity::class.java))
                (context as Activity).finish()
            }
        }
    }


    /**
     * Runs two independent async queries whose callbacks can arrive in either order. Both only
     * ever set premium to true, so the stored flag is never cleared here.
     */
    private fun getOldPurchases(context: Context) {
        // Subscriptions are matched against skuList indices 0 and 1.
        billingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.SUBS) { responseCode: BillingResult, purchases: MutableList<Purchase> ->
            for (purchase: Purchase in purchases) {
                if (purchase.skus[0]==skuList[0]) {
                    if (purchase.purchaseState==Purchase.PurchaseState.PURCHASED) {
                        isPremium = true
                        SharedPrefUtils.getInstance(context)!!.purchased = true
                        Log.i("BillingTag","getOldPurchases: premium")
                    }
                } else if (purchase.skus[0]==skuList[1]) {
                    if (purchase.purchaseState==Purchase.PurchaseState.PURCHASED) {
                        isPremium = true
                        SharedPrefUtils.getInstance(context)!!.purchased = true
                        Log.i("BillingTag","getOldPurchases: premium")
                    }
                }
            }
        }
        // One-time products are matched against skuList index 2.
        billingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.INAPP) { responseCode: BillingResult, purchases: MutableList<Purchase> ->
            for (purchase: Purchase in purchases) {
                if (purchase.skus[0]==skuList[2]) {
                    if (purchase.purchaseState==Purchase.PurchaseState.PURCHASED) {
                        isPremium = true
                        SharedPrefUtils.getInstance(context)!!.purchased = true
                        Log.i("BillingTag","getOldPurchases: premium")
                    }
                }
            }
        }
    }

    private fun skuProductList() {
        skuList =  ArrayList()
        skuList.add("whats.web.app.plan1")
        skuList.add("whats.web.app.plan2")
        skuList.add("whats.web.app.plan3")
    }

    /**
     * Shared across instances and read elsewhere as BillingUtils.isPremium.
     */
    companion object{
        var isBillingReady=false
        var purchaseUpdateListener: PurchasesUpdatedListener? =null
        var isPremium = false
        var billingClient: BillingClient? = null
    }
}
