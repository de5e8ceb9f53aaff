/*
 * Shows the web scanner privacy note and records the user's acceptance before moving on to the web
 * screen. The note is HTML with tappable links, and a separate link opens the full policy in an
 * outside app. A collapsible banner is placed at the top of the screen. Accept opens
 * WhatsWebActivity, sets showWebPrivacyActvity in the preferences to false and closes this screen.
 * Help opens HelpActivity through loadInterstitial.
 */
package whats.web.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityWhatsPolicyBinding
import whats.web.app.utils.SharedPrefUtils

class WhatsPolicyActivity : BaseActivity() {

    private val pref: SharedPrefUtils by lazy {
        SharedPrefUtils(this)
    }
    /**
     * The binding is lazy, so it is inflated the first time setContentView reads binding.root.
     */
    private val binding: ActivityWhatsPolicyBinding by lazy {
        ActivityWhatsPolicyBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(context = this, placeholders = AnalyticsUtils.Placeholders.WEB_PRIVACY_POLICY_ACT)
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsUtils.startEvent(
            context = this,
            placeholders = AnalyticsUtils.Placeholders.WEB_PRIVACY_POLICY_ACT
        )

        GInterstitialAd.getInstance(this).preloadAd()
        SharedPrefUtils.getInstance(this)!!.purchased

        binding.apply {

            // Html.fromHtml turns the string's markup into spans, and LinkMovementMethod makes its
            // links respond to taps.
            textView2.text = Html.fromHtml(getString(R.string.privacy_note_update))
            textView2.movementMethod = LinkMovementMethod()
        }

        supportActionBar?.title = "Web Scanner privacy policy"
        AdHelper.loadCollapsibleBanner(
            this,
            binding.nativeAdContainer, "top",
            AnalyticsUtils.Placeholders.WEB_PRIVACY_POLICY_ACT
        )


        binding.privacyPolicyTextView.setOnClickListener {
            // ACTION_VIEW throws when no app can open the URL; the exception is printed, and the
            // tap then does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.actual_link_for_privacy_policy))
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // finish after starting WhatsWebActivity takes this screen off the back stack, so Back
        // does not return to it.
        binding.btnAccept.setOnClickListener {
            startActivity(Intent(this, WhatsWebActivity::class.java))
            pref.showWebPrivacyActvity = false
            finish()
        }
        binding.tvHelp.setOnClickListener {
            val intent = Intent(this, HelpActivity::class.java)
            // Help hands the target intent to loadInterstitial instead of starting it directly.
            this.loadInterstitial(
                this,
                intent,
                true,
                AnalyticsUtils.Placeholders.WEB_PRIVACY_POLICY_ACT
            )
        }

    }

}
