package dev.alam.google.admoblibs.nativead

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import dev.alam.google.admoblibs.R
import dev.alam.google.admoblibs.banner.GAdlistener
import dev.alam.google.admoblibs.data.AdsConfiguration

/**
 * Loads one native ad and shows it in the layout, inflated from a template whose root is a
 * NativeAdView (native_banner_layout_one unless another is given).
 */
class GNativeAd(private val context: Activity, private val layout: ViewGroup) {

    fun showNativeAd(listener: GAdlistener) {
        showNativeAd(R.layout.native_banner_layout_one, listener)
    }

    fun showNativeAd(template: Int, listener: GAdlistener) {
        val adLoader = AdLoader.Builder(context, AdsConfiguration.NATIVE_AD_ID)
            .forNativeAd { nativeAd ->
                if (context.isDestroyed || context.isFinishing) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // The cast fails if the template root is not a NativeAdView. With attachToRoot
                // false, the view is added by hand below.
                val adView = LayoutInflater.from(context).inflate(template, layout, false) as NativeAdView
                adView.findViewById<TextView>(R.id.ad_headline)?.text = nativeAd.headline
                // Filled in first, then registered, so the view tracks impressions and clicks of
                // this ad.
                adView.setNativeAd(nativeAd)
                // Clearing the layout first means a reload replaces the old ad instead of
                // stacking.
                layout.removeAllViews()
                layout.addView(adView)
                // Both callbacks fire together, once the view is in the layout.
                listener.onAdLoaded()
                listener.onShow()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // On failure the layout keeps whatever it showed before.
                    listener.onError(error.message)
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
