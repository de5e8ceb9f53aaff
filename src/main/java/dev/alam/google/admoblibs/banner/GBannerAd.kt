/*
 * Loads AdMob banner ads into a ViewGroup supplied by the caller and reports the result through a
 * GAdlistener. Each show method builds a new AdView with the configured banner unit id, clears the
 * container, starts the load, adds the view and attaches one shared AdListener. That listener
 * passes a failed load's message to onError and a successful load to onShow, while every other
 * callback only calls the base implementation.
 */
package dev.alam.google.admoblibs.banner

import android.content.Context
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import dev.alam.google.admoblibs.data.AdsConfiguration

class GBannerAd {
    private var context: Context
    private var layout: ViewGroup
    private var bannerAdListener: GAdlistener

    constructor(context: Context, layout: ViewGroup, bannerAdListener: GAdlistener) {
        this.context = context
        this.layout = layout
        this.bannerAdListener = bannerAdListener
    }

    /**
     * Same as the first constructor with the listener and layout arguments swapped; it delegates
     * without changing the stored values.
     */
    constructor(context: Context, bannerAdListener: GAdlistener, layout: ViewGroup) : this(context, layout, bannerAdListener)

    /**
     * This one listener is shared by every AdView this instance creates, and it reads
     * bannerAdListener only when a callback fires, so all banners from this instance report to the
     * same GAdlistener.
     */
    private val adListener = object : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            bannerAdListener.onError(error.message)
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            bannerAdListener.onShow()
        }

        override fun onAdOpened() {
            super.onAdOpened()
        }
    }
    public fun showBanner() {
        var adView = AdView(context)
        adView.adUnitId = AdsConfiguration.BANNER_AD_ID
        adView.setAdSize(AdSize.BANNER)
        // Clearing first means repeated calls replace the previous banner instead of stacking
        // views in the container.
        layout.removeAllViews()
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        layout.addView(adView)
        adView.adListener = adListener
    }

    /**
     * Builds the AdView with the context passed here instead of the stored one, and requests an
     * inline adaptive size at a fixed width of 320 dp in the current orientation.
     */
    public fun showInlineAdaptiveBanner(context: Context) {
        val adaptiveSize =
            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, 320)
        val adView = AdView(context)
        adView.adUnitId = AdsConfiguration.BANNER_AD_ID
        adView.setAdSize(
            adaptiveSize
        )
        layout.removeAllViews()
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        layout.addView(adView)
        adView.adListener = adListener
    }

    public fun showBanner(adSize: AdSize) {
        var adView = AdView(context)
        adView.adUnitId = AdsConfiguration.BANNER_AD_ID
        adView.setAdSize(adSize)
        layout.removeAllViews()
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        layout.addView(adView)
        adView.adListener = adListener
    }



}
