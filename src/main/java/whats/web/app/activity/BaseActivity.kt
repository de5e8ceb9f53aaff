/*
 * Decides whether ads are shown based on the purchased flag in SharedPrefUtils. Subclasses call
 * loadInterstitial to navigate and loadNativeAds to fill an ad container, and both skip ads for
 * purchased users. On the interstitial path, the same start-then-maybe-finish step runs either at
 * once or as the callback AdHelper invokes after the ad.
 */
package whats.web.app.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.utils.SharedPrefUtils

open class BaseActivity : AppCompatActivity() {
    val TAG = "de_whats_ads"



    // Purchased users go straight to the target, others see an interstitial first
    fun loadInterstitial(
        context: Activity,
        intent: Intent,
        shouldFinish: Boolean,
        from: AnalyticsUtils.Placeholders
    ) {
        // The flag is read through this activity rather than the passed context, and the !! throws
        // if getInstance returns null.
        if (SharedPrefUtils.getInstance(this@BaseActivity)!!.purchased)
            context.apply {
                startActivity(intent)
                if (shouldFinish)
                    finish()
            }
        else
            AdHelper.showInterstitial(context,from){
                // Navigation happens only when AdHelper invokes this callback.
                context.apply {
                    startActivity(intent)
                    if (shouldFinish)
                        finish()
                }
            }
    }

    fun loadNativeAds(
        context: Activity,
        layout: ViewGroup,
        tvLoading: TextView,
        adLayout: Int,
        from: AnalyticsUtils.Placeholders
    ) {
        // Purchased users get nothing loaded, so layout and tvLoading are left as inflated.
        if (!SharedPrefUtils.getInstance(this@BaseActivity)!!.purchased)
            AdHelper.loadNativeAds(context,layout,tvLoading,adLayout,from)
    }

}
