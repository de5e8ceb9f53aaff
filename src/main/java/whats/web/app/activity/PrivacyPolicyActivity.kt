/*
 * Shows the privacy policy as HTML text with a link, and records acceptance in shared preferences.
 * Accepting opens SubscriptionActivity with the "fromstart" flag, through an interstitial.
 * preloadAd is called in onCreate, before any button can lead to showInterstitial. Analytics start
 * and exit events bracket the activity's lifetime; the exit event is logged before
 * super.onDestroy.
 */
package whats.web.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders.PRIVACY_POLICY
import whats.web.app.AnalyticsUtils.exitEvent
import whats.web.app.AnalyticsUtils.startEvent
import whats.web.app.R
import whats.web.app.databinding.ActivityPrivacyPolicyBinding
import whats.web.app.utils.SharedPrefUtils

class PrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, PRIVACY_POLICY)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.startEvent(this, PRIVACY_POLICY)

        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GInterstitialAd.getInstance(this).preloadAd()

        // Enable the link to open in a browser
        binding.privacyPolicyTextView.movementMethod = LinkMovementMethod()


        // Set the text using HTML formatting to include a link
        binding.privacyPolicyTextView.text = Html.fromHtml(
            getString(R.string.txt_privacy_policy)
        )

        // A tap anywhere on the text view opens the configured policy link. Any exception, such as
        // no app able to handle ACTION_VIEW, is printed and otherwise ignored.
        binding.privacyPolicyTextView.setOnClickListener {
            // Open the link in the default browser
            try {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.actual_link_for_privacy_policy))
                )
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Set up the accept button click listener
        binding.btnAccept.setOnClickListener {
            // Save the acceptance state and close the activity
            val prefUtil = SharedPrefUtils.getInstance(this)
            // Acceptance is saved before the ad is shown, so it persists even if the user leaves
            // during the interstitial.
            prefUtil.privacyAccepted = true

            val intent = Intent(this, SubscriptionActivity::class.java)
            intent.putExtra("fromstart", true);
            AdHelper.showInterstitial(this, PRIVACY_POLICY) {
                startActivity(intent)
                // finish removes this screen, so going back from SubscriptionActivity does not
                // return to the policy.
                finish()
            }
        }

        // Handle the cancel button click event
        binding.btnCancel.setOnClickListener {
            // Cancel simply delegates to the activity's back handling.
            onBackPressed()
        }
    }
}
