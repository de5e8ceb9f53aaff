/*
 * Lets the user pick a one-month, one-year or one-time purchase and drives the billing library.
 * onCreate registers the listener and asks for offers, and the listener fills in the price labels
 * when product details arrive. Tapping an option container stores its index in selectSubscription
 * and moves the check icon. Continue passes that index to launchBillingFlow when billing is ready.
 * When a purchase reports the purchased state, a shared-preference flag is set. Close either opens
 * SecondMainActivity through an interstitial when the activity was launched with the "fromstart"
 * extra, or shows an interstitial and then finishes.
 */
package whats.web.app.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import dev.alam.billinglib.BillingLib
import dev.alam.billinglib.OnBillingLibResponceListener
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd

import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivitySubscriptionBinding
import whats.web.app.utils.SharedPrefUtils

class SubscriptionActivity : BaseActivity() {


    private lateinit var binding: ActivitySubscriptionBinding
    /**
     * Set from the "fromstart" extra in onCreate; it decides where the close button leads.
     */
    var fromStart =false

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this,
            AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this,
            AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY)

        intent?.let {
            fromStart =   it.getBooleanExtra("fromstart",false)
        }

        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdHelper.initInterstitialPreload(this)
        // The listener is registered before queryOffers so the offer callbacks reach this screen.
        // Those callbacks write to binding, which is inflated just above.
        billingInstance.setBillingListener(listener)
        billingInstance.queryOffers()
        GInterstitialAd.getInstance(this).preloadAd()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val spannableString =
            SpannableString(getString(R.string.subscription_terms_condition))

        val boldSpan = StyleSpan(Typeface.BOLD)

        // The whole string is a single bold, clickable link that opens the privacy-policy string
        // through ACTION_VIEW.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val termsConditions = Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.actual_link_for_privacy_policy)))
                startActivity(termsConditions)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link styling from the base span but removes the underline.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTermsConditions.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the press highlight.
        binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsConditions.highlightColor = Color.TRANSPARENT

        // The containers write 0 for monthly, 1 for yearly and 2 for one-time. After any tap,
        // exactly one of the three icons is checked.
        binding.oneMonthSubContainer.setOnClickListener {
            selectSubscription = 0
            binding.imgCheckOneSub.setImageResource(R.drawable.ic_checked)
            binding.imgOneYearCheck.setImageResource(R.drawable.ic_unchecked)
            binding.imgOneTimeCheck.setImageResource(R.drawable.ic_unchecked)

        }

        binding.oneYearSubContainer.setOnClickListener {
            selectSubscription = 1
            binding.imgCheckOneSub.setImageResource(R.drawable.ic_unchecked)
            binding.imgOneYearCheck.setImageResource(R.drawable.ic_checked)
            binding.imgOneTimeCheck.setImageResource(R.drawable.ic_unchecked)

        }

        binding.oneTimeContainer.setOnClickListener {
            selectSubscription = 2
            binding.imgCheckOneSub.setImageResource(R.drawable.ic_unchecked)
            binding.imgOneYearCheck.setImageResource(R.drawable.ic_unchecked)
            binding.imgOneTimeCheck.setImageResource(R.drawable.ic_checked)

        }

        binding.btnContinue.setOnClickListener {
            // When billing is not ready, only a toast is shown and the user must tap again.
            if (billingInstance.isBillingReady()) {
                billingInstance.launchBillingFlow(selectSubscription, this)
            } else {
                Toast.makeText(this, "Client is not ready boy :) Try again!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.closeImgBtn.setOnClickListener {
            if (fromStart)
            {
                val intent = Intent(this,
                    SecondMainActivity::class.java)
                // Hands the SecondMainActivity intent to BaseActivity's loadInterstitial instead
                // of starting it directly.
                loadInterstitial(this,
                    intent,
                    true,
                    AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY)


            }else {

                // The trailing lambda finishes this activity once the helper calls back.
                AdHelper.showInterstitial(this,
                    AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY)
                {
                    finish()
                }

            }

        }
    }


    /**
     * Starts at 1, so pressing Continue without tapping an option launches the flow with the
     * yearly index.
     */
    private var selectSubscription = 1
    var billingInstance = BillingLib.getInstance()

    /**
     * This initializer runs at construction, before onCreate. Its callbacks use binding, which
     * exists only after inflation.
     */
    var listener: OnBillingLibResponceListener = object : OnBillingLibResponceListener {

        override fun onSubsOfferDetails(subscriptionOfferDetails: MutableList<ProductDetails>) {

            // The code expects the monthly product at index 0 and the yearly product at index 1.
            // If only one product arrives, the monthly price is set, the index-1 access throws,
            // and the yearly label keeps its layout text.
            if (subscriptionOfferDetails.isEmpty()) return

            try {
                // Uses the first pricing phase of the first offer. A null offer list throws at !!
                // and is caught below.
                binding.tvPerMonthPrice.text =
                    subscriptionOfferDetails[0].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice

                binding.tvOneYearPrice.text =
                    subscriptionOfferDetails[1].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            } catch (e: Exception) {

            }

        }

        override fun onInappOfferDetails(inAppOfferDetails: MutableList<ProductDetails>) {
            try {
                // An empty list or null one-time details throws here and leaves the label
                // unchanged.
                binding.tvOneTimePrice.text =
                    inAppOfferDetails[0].oneTimePurchaseOfferDetails!!.formattedPrice
            } catch (e: Exception) {

            }
        }

        override fun onPurchaseSuccess(purchase: Purchase) {
            // A state of 1 is Purchase.PurchaseState.PURCHASED. Pending purchases, state 2, do not
            // set the flag.
            if (purchase.purchaseState == 1) {
                SharedPrefUtils.getInstance(this@SubscriptionActivity)!!.purchased = true
            }
        }

        override fun onPurchaseError(er: String) {
        }


    }

}
