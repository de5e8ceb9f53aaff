package dev.alam.google.admoblibs.openad

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dev.alam.google.admoblibs.data.AdsConfiguration

/**
 * Keeps one app open ad loaded and shows it when the app comes to the front. With no ad ready the
 * listener is told at once that the step is complete, and a load starts for next time.
 */
class AppOpenAdManager private constructor() {

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
        fun onShowAdDismiss()
        fun onAdError()
    }

    private var appOpenAd: AppOpenAd? = null
    /**
     * Stops a second load from starting while one is under way.
     */
    private var isLoadingAd = false
    /**
     * The ad's age counts from arrival. 4 × 60 × 60 × 1000 = 14,400,000 ms, and an older ad counts
     * as unavailable.
     */
    private var loadTime = 0L
    /**
     * True from show until dismissal or failure. A show call in that time returns without calling
     * its listener.
     */
    var isShowingAd = false

    /** An ad is kept for four hours at most. */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 60 * 60 * 1000L

    fun loadAd(context: Context) {
        // No load starts while one is pending or while a fresh ad is held.
        if (isLoadingAd || isAdAvailable) return
        isLoadingAd = true
        AppOpenAd.load(context, AdsConfiguration.OPEN_AD_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // After a failure, the next load starts only with the next loadAd or
                    // showAdIfAvailable call.
                    isLoadingAd = false
                }
            })
    }

    fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(activity, object : OnShowAdCompleteListener {
            override fun onShowAdComplete() {}
            override fun onShowAdDismiss() {}
            override fun onAdError() {}
        })
    }

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        if (isShowingAd) return
        val ad = appOpenAd
        // An expired ad is not shown. The load that starts here replaces it when a new ad arrives.
        if (ad == null || !isAdAvailable) {
            listener.onShowAdComplete()
            loadAd(activity)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so a show started from the listener cannot
                // reuse the spent ad.
                appOpenAd = null
                isShowingAd = false
                // The order is dismiss first, then complete. onShowAdComplete is the call every
                // path ends with.
                listener.onShowAdDismiss()
                listener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                isShowingAd = false
                listener.onAdError()
                listener.onShowAdComplete()
                loadAd(activity)
            }
        })
        // Set before show so that a second call during the ad returns early.
        isShowingAd = true
        ad.show(activity)
    }

    companion object {
        private var instance: AppOpenAdManager? = null

        @Synchronized
        fun getInstance(): AppOpenAdManager {
            if (instance == null) instance = AppOpenAdManager()
            return instance!!
        }
    }
}
