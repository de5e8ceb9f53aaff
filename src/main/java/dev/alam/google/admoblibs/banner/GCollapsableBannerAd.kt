/*
 * Loads AdMob collapsible banners sized to their container and reports the outcome through a
 * GAdlistener. getAdSize converts the container width to dp, or the window width if the container
 * is still unmeasured, and uses it to get an anchored adaptive size. Each showBanner call builds a
 * new AdView with the collapsible unit id and tags the request with collapsible extras. It then
 * replaces the container's content and attaches the shared AdListener, which passes a load failure
 * to onError and a successful load to onShow.
 */
package dev.alam.google.admoblibs.banner

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import dev.alam.google.admoblibs.GAdManager
import dev.alam.google.admoblibs.data.AdsConfiguration

import java.util.UUID

class GCollapsableBannerAd {
    /**
     * This has to be an Activity and not just a Context, because getAdSize reads its
     * windowManager.
     */
    private var context: Activity
    private var layout: ViewGroup
    private var bannerAdListener: GAdlistener

    constructor(context: Activity, layout: ViewGroup, bannerAdListener: GAdlistener) {
        this.context = context
        this.layout = layout
        this.bannerAdListener = bannerAdListener
    }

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

    private fun getAdSize(): AdSize {
        // Use the layout width, or the screen width if the layout is not measured yet.
        var widthPixels = layout.width.toFloat()
        if (widthPixels == 0f) {
            // On API 30 and above the width comes from the bounds in currentWindowMetrics; older
            // versions read the metrics of the default display instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = context.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds

                widthPixels = bounds.width().toFloat()
            } else {
                val displayMetrics = DisplayMetrics()
                context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                widthPixels = displayMetrics.widthPixels.toFloat()
            }
        }

        val density = context.resources.displayMetrics.density
        // Pixels are divided by density and then truncated: 1080 px at density 2.625 gives 411.43,
        // so the ad width is 411 dp.
        val adWidth = (widthPixels / density).toInt()

        // Anchored adaptive banner size for the computed width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    public fun showBanner(collapsablePosition: String) {
        val adView = AdView(context)
        adView.adUnitId = AdsConfiguration.BANNER_COLLAPSIBLE_AD_ID
        adView.setAdSize(getAdSize())

        layout.removeAllViews()
        val extras = Bundle()
        extras.putString(
            "collapsible", collapsablePosition
        )
        // A new UUID is generated on every call, so no two requests carry the same id.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        adView.loadAd(adRequest)
        layout.addView(adView)
        adView.adListener = adListener
    }

    public fun showBanner() {

        // When GAdManager.isPurchased is true, this returns before touching the layout, so any
        // view already in it stays; the overload that takes a position has no such check.
        if (GAdManager.isPurchased){
            return
        }
        val adView = AdView(context)
        adView.adUnitId = AdsConfiguration.BANNER_COLLAPSIBLE_AD_ID
        adView.setAdSize(getAdSize())

        layout.removeAllViews()
        val extras = Bundle()
        extras.putString(
            "collapsible", "bottom"
        )
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        adView.loadAd(adRequest)
        layout.addView(adView)
        adView.adListener = adListener
    }

}
