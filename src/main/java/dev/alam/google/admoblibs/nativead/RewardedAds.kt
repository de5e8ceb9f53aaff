package dev.alam.google.admoblibs.nativead

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dev.alam.google.admoblibs.data.AdsConfiguration

/**
 * Loads a rewarded ad and shows it at once: onRewarded when the user earns the reward, onDismiss
 * when the ad closes, onFailedToLoad when there is no ad to show.
 */
class RewardedAds(private val context: Activity) {

    interface OnRewardedListener {
        fun onRewarded()
        fun onFailedToLoad()
        fun onDismiss()
    }

    fun loadAdRewarded(listener: OnRewardedListener) {
        // Nothing is cached, so every call waits for a fresh load before anything is shown.
        RewardedAd.load(context, AdsConfiguration.REWARDED_AD_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            listener.onDismiss()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            // A failure to show is reported as onFailedToLoad, so callers treat it
                            // the same as having no ad.
                            listener.onFailedToLoad()
                        }
                    })
                    // onRewarded comes only if the reward is earned. onDismiss comes whether or
                    // not it was.
                    ad.show(context) { listener.onRewarded() }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener.onFailedToLoad()
                }
            })
    }
}
