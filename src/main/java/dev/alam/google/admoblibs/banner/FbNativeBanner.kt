package dev.alam.google.admoblibs.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd

/**
 * Shows an Audience Network native banner in the container, which is hidden when no ad comes.
 */
class FbNativeBanner private constructor() {

    /**
     * Every call starts a new request. The container keeps its current visibility until a callback
     * arrives.
     */
    fun showFbNativeBanner(activity: Activity, placementId: String, container: ViewGroup) {
        NativeBannerAd(activity, placementId).loadAd(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                // The container is cleared first so that repeated loads do not stack views.
                container.removeAllViews()
                container.addView(NativeAdLayout(activity))
                container.visibility = View.VISIBLE
            }

            override fun onError(ad: Ad, error: AdError) {
                // GONE rather than INVISIBLE, so the banner's space collapses when no ad comes.
                container.visibility = View.GONE
            }

            override fun onMediaDownloaded(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        })
    }

    companion object {
        private var instance: FbNativeBanner? = null

        @Synchronized
        fun getInstance(): FbNativeBanner {
            // Creates the instance lazily. The class holds no state of its own.
            if (instance == null) instance = FbNativeBanner()
            return instance!!
        }
    }
}
