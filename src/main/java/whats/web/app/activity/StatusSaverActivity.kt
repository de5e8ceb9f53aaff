/*
 * Shows a two-page tabbed screen of recent and saved statuses, with pages built by PagerAdapter
 * from a flag read from the launching intent. onCreate inflates the binding before calling showAd,
 * because showAd reads the ad container views. The analytics start and exit events bracket the
 * activity's lifetime in onCreate and onDestroy. Both the toolbar up arrow and back go through an
 * interstitial helper, and the activity finishes only once that helper calls back.
 */
package whats.web.app.activity

import android.os.Bundle

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.viewpager2.widget.ViewPager2

import dev.alam.google.admoblibs.Interstitial.GInterstitialAd

import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.adapter.PagerAdapter
import whats.web.app.databinding.ActivityStatusSaverBinding

class StatusSaverActivity : BaseActivity() {
    private lateinit var binding: ActivityStatusSaverBinding
    private var viewPager: ViewPager2? = null
    private lateinit var tabLayout: TabLayout

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this,
            AnalyticsUtils.Placeholders.STATUS_SAVER_ACTIVITY)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatusSaverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsUtils.startEvent(this,
            AnalyticsUtils.Placeholders.STATUS_SAVER_ACTIVITY)
        showAd()
        GInterstitialAd.getInstance(this).preloadAd()
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = "Status Saver"

        // Defaults to false when the extra is absent, and is passed unchanged to PagerAdapter.
        val isBusiness = intent.getBooleanExtra(MainActivity.STATUS_OPTION, false)

        tabLayout = binding.tabsLayout
        viewPager = binding.viewPager

        // These two tabs make tabCount 2, which becomes the page count given to PagerAdapter
        // below, so they must be added first; TabLayoutMediator.attach later clears and rebuilds
        // the tabs from the adapter.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.recent_status)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.saved_status)))

        val tabTitles = arrayOf(
            getString(R.string.recent_status),
            getString(R.string.saved_status)
        )
        viewPager?.adapter = PagerAdapter(this, tabLayout.tabCount, isBusiness)

        // If viewPager is null, the elvis return leaves onCreate early and skips both the mediator
        // and the swipe lock. Each position indexes tabTitles, whose two entries match the two
        // pages.
        TabLayoutMediator(tabLayout, viewPager ?: return) { tab, position ->
            // Set the text for each tab
            tab.text = tabTitles[position]
        }.attach()

        // With swiping disabled, pages change only when a tab is tapped.
        viewPager?.isUserInputEnabled = false
    }


    override fun onSupportNavigateUp(): Boolean {
        // Routing up through onBackPressed gives both exits the same ad-then-finish path.
        onBackPressed()
        return true
    }

    /**
     * Super is not called, so the activity closes only when the helper invokes onMoveNext.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this,
            AnalyticsUtils.Placeholders.STATUS_SAVER_ACTIVITY,
            object : AdHelper.OnNextListener {
                override fun onMoveNext() {
                    finish()
                }
            })
    }


    private fun showAd() {
        loadNativeAds(this,
            binding.nativeAdContainer,
            binding.adLoadingNotify,
            R.layout.banner_announce_native_layout,
            AnalyticsUtils.Placeholders.STATUS_SAVER_ACTIVITY)
    }

}
