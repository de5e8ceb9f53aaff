/*
 * Help screen that logs start and exit analytics events around its lifetime, shows a collapsible
 * banner ad, and sends both the toolbar up arrow and the back key through an interstitial ad
 * before closing.
 */
package whats.web.app.activity

import android.os.Bundle
import android.util.Log
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.databinding.ActivityHelpBinding

class HelpActivity : BaseActivity() {

    private lateinit var binding: ActivityHelpBinding

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.HELP_ACTIVITY)
        super.onDestroy()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.HELP_ACTIVITY)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Help")

        AdHelper.loadCollapsibleBanner(
            this,
            binding.nativeAdContainer,
            AnalyticsUtils.Placeholders.HELP_ACTIVITY
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow reuses the back path, so it also passes through the interstitial.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The default back handling is not called, so the activity closes only when the ad helper
        // calls onMoveNext.
        AdHelper.showInterstitial(this,AnalyticsUtils.Placeholders.HELP_ACTIVITY,object : AdHelper.OnNextListener{
            override fun onMoveNext() {
                Log.d(TAG, "onMoveNext: ")
                finish()
            }
        })
    }
}
