/*
 * Loads and shows one AdMob interstitial ad, which is cached in a companion field, so every
 * GInterstitialAd instance and the getInstance singleton share it. A caller first runs preloadAd.
 * It skips the work for purchased users, offline devices, an ad already cached or a load already
 * in flight, and it sets isLoadingAd until a load callback clears it. showAd then attaches a
 * full-screen callback that passes show, dismiss and failure events to the given GAdlistener,
 * clears the cached ad and starts the next preload.
 */
package dev.alam.google.admoblibs.Interstitial

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import dev.alam.google.admoblibs.AdsProgressDialog
import dev.alam.google.admoblibs.AnalyticsUtils
import dev.alam.google.admoblibs.GAdManager
import dev.alam.google.admoblibs.NetworkUtils
import dev.alam.google.admoblibs.banner.GAdlistener
import dev.alam.google.admoblibs.data.AdsConfiguration

/**
 * context is a var so getInstance can repoint it; loads, analytics and show all use whichever
 * Activity is set at call time.
 */
class GInterstitialAd(var context: Activity) {
    /**
     * Set by showAd and also used by preloadAd for offline errors; before the first showAd it is
     * null, so those errors reach no one.
     */
    var gAdlistener: GAdlistener? = null
    var progress: AdsProgressDialog? = null;
    /**
     * Milliseconds used by startTimer; the zero default is replaced by 5000 in init.
     */
    var timeout: Int = 0
    var TAG: String = "de_GAD_INERSTITIAL";
    /**
     * True from the moment a load is requested until either load callback runs; it blocks a second
     * concurrent load and is what startTimer checks when its countdown ends.
     */
    var isLoadingAd = false;

    init {
        initProgress(context);
        timeout = 5000
    }

    fun initProgress(context: Activity) {
        if (progress == null) {
            val builder = AdsProgressDialog.Builder(context)
                .setMessage("Loading ads...")
            progress = builder.create()

        }
    }

    // Calls goNext(true) once the timeout ends if the ad is still loading.
    fun startTimer(goNext: (status: Boolean) -> Unit) {

        // With 5000 ms and a 1000 ms interval, onTick logs about once a second and onFinish runs
        // after about five seconds; if the load finished before then, goNext is never called.
        object : CountDownTimer(timeout.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: $millisUntilFinished")
            }

            override fun onFinish() {
                if (isLoadingAd){
                    goNext.invoke(true);
                }
            }
        }.start()
    }

    fun showProgress() {

        // The dialog is shown and resized only when it is not already showing, so repeated calls
        // change nothing.
        if (progress != null) if (!progress!!.isShowing) {
            progress!!.show()
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps every other window setting, so only the
            // width and height change.
            layoutParams.copyFrom(progress!!.window!!.attributes)
            layoutParams.width = 330
            layoutParams.height = 300
            progress!!.window!!.attributes = layoutParams

        }
    }

    fun hideProgress() {
        if (progress != null) if (progress!!.isShowing) progress!!.dismiss()
    }


    fun preloadAd() {
        // Purchased users return silently, with no listener callback.
        if (GAdManager.isPurchased) return;
        if (!NetworkUtils.isInternetConnected(context)) {
            Log.e(TAG, "loadAd:Device not connected to internet")
            gAdlistener?.onError("Device not connected to internet")
            return
        }

        if (isAdAvailable()) {
            Log.i(TAG, "preloadAd: ad already loaded")
            return
        }// ad already loaded

        if (isLoadingAd) {
            Log.i(TAG, "preloadAd: ad is in progress of loading")
            return
        }// app is in the progress of fetching an ad

        // Set before the asynchronous load, so a call made before either callback fires returns at
        // the check above.
        isLoadingAd = true

        val interstitialAdListener: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                isLoadingAd = false
                AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_LOADED_FROM_ADMB)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_LOADED_FAILED_FROM_ADMB)
                // Both outcomes clear isLoadingAd, so after a failed load the next preloadAd call
                // can retry.
                mInterstitialAd = null
                isLoadingAd = false
            }
        }

        // The request waits up to 15 * 1000 = 15000 ms for an HTTP response.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(15 * 1000).build();
        AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.SENT_AD_REQUEST_TO_ADMB)
        InterstitialAd.load(context,
            AdsConfiguration.INTERSTITIAL_AD_ID,
            adRequest,
            interstitialAdListener)
    }
    /**
     * Same guards and callbacks as preloadAd(), but with a caller-supplied unit ID; reloads
     * started after a show go through preloadAd(), which uses AdsConfiguration.INTERSTITIAL_AD_ID
     * instead.
     */
    fun preloadAd(adUnitId: String) {
        Log.d(TAG, "preloadAd: spalsh load")
        if (GAdManager.isPurchased) return;
        if (!NetworkUtils.isInternetConnected(context)) {
            Log.e(TAG, "loadAd:Device not connected to internet")
            gAdlistener?.onError("Device not connected to internet")
            return
        }

        if (isAdAvailable()) {
            Log.i(TAG, "preloadAd:ad already loaded")
            return
        }// ad already loaded

        if (isLoadingAd) {
            Log.i(TAG, "preloadAd: ad is in progress of loading")
            return
        }// app is in the progress of fetching an ad

        isLoadingAd = true

        val interstitialAdListener: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "onAdLoaded: itnerst");
                mInterstitialAd = interstitialAd
                isLoadingAd = false
                AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_LOADED_FROM_ADMB)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad: " + adError.message)
                AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_LOADED_FAILED_FROM_ADMB)
                mInterstitialAd = null
                isLoadingAd = false
            }
        }

        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(15 * 1000).build();
        AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.SENT_AD_REQUEST_TO_ADMB)
        InterstitialAd.load(context,
            adUnitId,
            adRequest,
            interstitialAdListener)
    }

    fun showAd(ad: GAdlistener) {
        showInterstitial(ad);
    }

    /**
     * mInterstitialAd lives in the companion, so this reports the shared cached ad, not one owned
     * by this instance.
     */
    fun isAdAvailable(): Boolean{
        return mInterstitialAd != null;
    }
    private fun showInterstitial(listener: GAdlistener) {
        // Stored in the field because the full-screen callbacks read gAdlistener when they fire,
        // so they notify the listener from the latest showAd call.
        gAdlistener = listener
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    gAdlistener!!.onDismiss()
                    // The used ad is cleared before preloadAd so that isAdAvailable returns false
                    // and the reload is not skipped.
                    mInterstitialAd = null
                    preloadAd();
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e(TAG, "onAdFailedToShowFullScreenContent: $adError")
                    gAdlistener!!.onFailedToShow()
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_FAILED_TO_SHOW_RENDER)
                    mInterstitialAd = null
                    preloadAd();
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_IMPRESSION)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    gAdlistener!!.onShow()
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_SHOW_SUCCESS)
                }
            }
        }
        if (mInterstitialAd != null) {
            AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.REQUEST_SHOW_AD)
            mInterstitialAd?.show(context)
        } else {
            // With no cached ad, the listener gets onError at once, and a fresh load starts so
            // that a later showAd may succeed.
            gAdlistener!!.onError("The interstitial ad wasn't ready yet.")
            preloadAd();
            Log.d(TAG, "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * Attaches a callback that reports only to analytics, with no listener calls and no reload
     * afterwards.
     */
    private fun showInterstitial() {

        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_FAILED_TO_SHOW_RENDER)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_IMPRESSION)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.AD_SHOW_SUCCESS)
                }
            }
        }

        if (mInterstitialAd != null) {
            AnalyticsUtils.logAdAnalytics(context, AnalyticsUtils.AnalyticEventType.REQUEST_SHOW_AD)
            mInterstitialAd?.show(context)
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.")
        }
    }

    fun loadShowAdForSplash(adUnitId: String){
        preloadAd(adUnitId)
    }

    companion object {
       /**
        * One cached ad for the whole process; any instance can load it, show it or clear it.
        */
       private var mInterstitialAd: InterstitialAd? = null
        var gInterstitialAd: GInterstitialAd? = null
        var isShowingAllow: Boolean = true

        fun getInstance(context: Activity): GInterstitialAd {
            // The outer check skips the lock once the instance exists; the inner check, inside the
            // lock, stops two threads that both saw null from each creating one.
            if (gInterstitialAd == null) {
                synchronized(this) {
                    if (gInterstitialAd == null) gInterstitialAd = GInterstitialAd(context)
                }
            }
            // The shared instance shows its ad on the screen that asked last.
            return gInterstitialAd!!.also { it.context = context }
        }

    }
}
