/*
 * Shows a short starting screen in place of the main splash and routes the user on once an ad has
 * been shown. On creation it starts an analytics event, pads the root view for system bars, tries
 * to preload the splash interstitial, and asks for consent parameters. When consent needs a
 * request, it retries the preload. Five seconds later it shows the app open ad if one is loaded,
 * or else the splash interstitial. Either path then opens SecondMainActivity or
 * LanguageSelectionActivity, depending on the stored language flag, and finishes. Every delayed
 * step goes through the shared main-looper handler, which is cleared in onDestroy.
 */
package whats.web.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dev.alam.google.admoblibs.openad.AppOpenAdManager
import whats.web.app.AdConsentUtils
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityResumeBinding
import whats.web.app.utils.SharedPrefUtils

class ResumeActivity : AppCompatActivity() {
    val binding by lazy { ActivityResumeBinding.inflate(layoutInflater) }
    /**
     * Main-thread handler that takes every runnable posted through delay, so one clear in
     * onDestroy cancels all of them.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    var TAG = "de_resumeactivity"
    var fromSplash = false
    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this@ResumeActivity, AnalyticsUtils.Placeholders.SPLASH_SECOND_ACTIVITY)
        // Passing null removes every pending runnable, so the five-second routing cannot start an
        // activity after this instance is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        AnalyticsUtils.startEvent(this@ResumeActivity, AnalyticsUtils.Placeholders.SPLASH_SECOND_ACTIVITY)
        // The layout must contain a view with id main; if it does not, findViewById returns null
        // and the !! throws.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        if (intent!=null){
            fromSplash=intent.getBooleanExtra("from_splash",false)
        }

        // Runs on every creation; the fromSplash value read above is not used by the flow that
        // follows.
        doOnSplash()
    }
    /**
     * Set to true when consent did not yet allow ads at preload time.
     */
    var canRequestAgain = false
    fun initAdsOnPrecheckConsent() {
        // The interstitial is preloaded only when consent permits ads; otherwise only the flag is
        // set.
        if (AdConsentUtils.getInstance(this@ResumeActivity).canShowAdsWithConsent()) {
            AdHelper.initInterstitialPreloadForSplash(getSplashId(),this@ResumeActivity, AnalyticsUtils.Placeholders.SPLASH_SECOND_ACTIVITY)
        }else {
            canRequestAgain = true
        }
    }

    fun doOnSplash() {
        // This first attempt runs before any consent result; onNeedToRequest repeats it, so the
        // preload can start once consent has been granted.
        initAdsOnPrecheckConsent()
        // Routing is scheduled only from onNeedToRequest, and the onNotRequire callback has no
        // body.
        AdConsentUtils.getInstance(this@ResumeActivity).requestAdConsentParamsInit( onNotRequire = {


        }, onNeedToRequest = {
            initAdsOnPrecheckConsent()
           // Prefer the app open ad; fall back to the splash interstitial
           delay({
               // Checked when the runnable fires five seconds after the callback, not when it is
               // posted.
               if (AppOpenAdManager.getInstance().isAdAvailable) {
                    AppOpenAdManager.getInstance().showAdIfAvailable(this@ResumeActivity, object :
                        AppOpenAdManager.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            // Example: if the language flag is false, the user lands on
                            // LanguageSelectionActivity; finishing removes this screen from the
                            // back stack.
                            if (SharedPrefUtils.getInstance(this@ResumeActivity).isLanguageSelected) {
                                startActivity(Intent(this@ResumeActivity, SecondMainActivity::class.java))
                            } else {
                                startActivity(Intent(this@ResumeActivity, LanguageSelectionActivity::class.java))
                            }
                            this@ResumeActivity.finish()
                        }

                        // Dismissal and error only log; this branch navigates only from
                        // onShowAdComplete.
                        override fun onShowAdDismiss() {
                            Log.e(TAG, "onShowAdDismiss: ", )
                        }

                        override fun onAdError() {
                            Log.e(TAG, "onAdError: ", )
                        }
                    })
                } else {
                    // The completion lambda repeats the same language-based routing and finish as
                    // the app open ad path.
                    AdHelper.showInterstitialForSplash( this@ResumeActivity, AnalyticsUtils.Placeholders.SPLASH_SECOND_ACTIVITY) {
                        if (SharedPrefUtils.getInstance(this@ResumeActivity).isLanguageSelected) {
                            startActivity(Intent(this@ResumeActivity, SecondMainActivity::class.java))
                        } else {
                            startActivity(Intent(this@ResumeActivity, LanguageSelectionActivity::class.java))
                        }
                        this@ResumeActivity.finish()
                    }
                }
            },5000)
        })
        binding.apply {
            // Runs right after the consent request is issued; it hides textView5 and shows the
            // starting text while the user waits.
            textView5.visibility= View.GONE
           textView8.text=getString(R.string.starting_app)
        }

    }
    /**
     * Reads the stored ad unit id under splash_interstitial_ad_id, falling back to the bundled
     * interstitial id resource.
     */
    fun getSplashId(): String=
        SharedPrefUtils.getInstance(this@ResumeActivity).getString("splash_interstitial_ad_id", getString(R.string.admob_interstitial_id))!!

    /**
     * After one second it shows the app open ad if one is available, then finishes 100 ms after
     * the ad completes.
     */
    fun doOnResumeAction() {
        delay({
            AppOpenAdManager.getInstance().showAdIfAvailable(this@ResumeActivity, object : AppOpenAdManager.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    delay({ finish() },100)
                }

                override fun onShowAdDismiss() {
                    Log.e(TAG, "onShowAdDismiss: ", )
                }

                override fun onAdError() {
                    Log.e(TAG, "onAdError: ", )
                }
            })

        },1000)
    }
    /**
     * Posted runnables are removed in onDestroy, so none fires after the activity is destroyed.
     */
    fun delay(runnable: Runnable, time: Long) {
        handler.postDelayed(runnable,time)

    }

}
