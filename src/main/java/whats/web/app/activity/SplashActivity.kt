/*
 * Runs the launch splash: it installs the system splash screen on API 29 and above, reads the
 * purchase flag, and starts consent handling and ad preloading. If the stored time for the main
 * splash has not passed yet, it hands off to ResumeActivity. Otherwise a timer (6 s, or 2 s for
 * purchasers) either sends purchasers to SecondMainActivity or reveals a Get Started button.
 * Tapping the button sets a new 12-hour window, shows the splash interstitial when consent allows,
 * and then routes to language selection, subscription or the main screen. The consent callbacks
 * and the timer share pref, isPurchase, splashTimer and canRequestAgain.
 */
package whats.web.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import whats.web.app.AdConsentUtils
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivitySplashBinding
import whats.web.app.utils.SharedPrefUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Set when the first consent check did not allow ads; the consent callback then retries
     * checkPreviousConsentRequest.
     */
    var canRequestAgain=false
    private var isPurchase = false
    val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    /**
     * Lowered to 2000 by applyAnimationConfig, which must run before onCreate posts the timeout,
     * or the 6000 value would be used.
     */
    private var splashTimer = 6000L
    private val timeoutHandler = Handler(Looper.getMainLooper())
    val pref by lazy { SharedPrefUtils.getInstance(this@SplashActivity) }
/**
 * Calls onFinish(true) 3000 ms later, through a handler on the calling thread's looper.
 */
fun routingApps(  onFinish: (Boolean) -> Unit){
    Handler().postDelayed({
        onFinish(true)
    },3000)
}
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate and setContentView; both branches
        // then set the same NoActionBar theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            installSplashScreen()
            setTheme(R.style.Theme_WhatscannerWebApp_NoActionBar)
        } else {
            setTheme(R.style.Theme_WhatscannerWebApp_NoActionBar)
        }
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this@SplashActivity, AnalyticsUtils.Placeholders.SPLASH_ACTIVITY)
        setContentView(binding.root)
        // Read before applyAnimationConfig and afterDefaultTimeOut, which both branch on it.
        isPurchase = SharedPrefUtils.getInstance(this@SplashActivity).purchased
        checkConsentUpdate()
        checkPreviousConsentRequest()
        // May start ResumeActivity and finish here, but the remaining setup still runs on this
        // instance; the timeout is removed when it is destroyed.
        routeToSecondSplash()
        applyAnimationConfig()
        binding.getStarted.setOnClickListener { handleGetStarted() }
        // Fires after splashTimer ms, using the value already adjusted for purchasers.
        timeoutHandler.postDelayed({
            afterDefaultTimeOut()

        }, splashTimer)
    }

    private fun applyAnimationConfig() {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 1500
        // Purchasers get a 2000 ms timer, and the subscribe text is hidden.
        if (isPurchase) {
            splashTimer = 2000
            binding.tvSubscribe.visibility = View.GONE
        }
    }

    // Until the stored time passes, the short resume splash is shown instead
    private fun routeToSecondSplash() {
       // Example: Get Started pressed at time T stores T+43,200,000; a relaunch one hour later
       // finds this false and goes to ResumeActivity.
       val  isReadyToShowMainSplash=System.currentTimeMillis()>pref.timeToShowMainSplash
        Log.e(TAG, "onCreate: "+isReadyToShowMainSplash, )
        if (!isReadyToShowMainSplash){
            val intent=Intent(this,ResumeActivity::class.java)
            intent.putExtra("from_splash",true)
            startActivity(intent)
        finish()
        }
    }

    private  fun checkConsentUpdate() {
        AdConsentUtils.getInstance(this@SplashActivity).requestAdConsentParamsInit(onNotRequire = {
        }, onNeedToRequest = {
            if (!pref.hasConsentGatherOnce){
                pref.hasConsentGatherOnce=AdConsentUtils.getInstance(this@SplashActivity).checkCanRequestAds()
            }
            if (canRequestAgain){
                checkPreviousConsentRequest()
            }
        })
    }
    private fun checkPreviousConsentRequest() {
        if (AdConsentUtils.getInstance(this@SplashActivity).canShowAdsWithConsent()) {
            // Loads a top collapsible banner into nativeAdContainer and preloads the splash
            // interstitial for the Get Started tap.
            AdHelper.loadCollapsibleBanner(this@SplashActivity,binding.nativeAdContainer,"top", AnalyticsUtils.Placeholders.SPLASH_ACTIVITY)
            AdHelper.initInterstitialPreloadForSplash(getSplashId(),this@SplashActivity, AnalyticsUtils.Placeholders.SPLASH_ACTIVITY)
        }else {
            canRequestAgain = true
        }
    }

    private fun afterDefaultTimeOut() {

        // Purchasers go straight to the main screen; everyone else sees the Get Started button in
        // place of the animation.
        if (isPurchase) {
            startActivity(Intent(this, SecondMainActivity::class.java))
            finish()
        } else {
            binding.getStarted.visibility = View.VISIBLE
            binding.animatin.visibility = View.GONE
        }
    }

    private fun handleGetStarted() {
        // 12 × 60 × 60 × 1000 = 43,200,000 ms, so launches within the next 12 hours route to
        // ResumeActivity.
        pref.timeToShowMainSplash=System.currentTimeMillis()+(12 * 60 * 60 * 1000)

        // With consent, routing waits for the interstitial; without it, both remaining branches
        // call onGetStarted directly.
        if (AdConsentUtils.getInstance(this@SplashActivity).canShowAdsWithConsent()) {
            loadInterstitial(this@SplashActivity, intent, true)
        } else if (showSubscriptionForThisTime()) {
            onGetStarted()
        } else {
            onGetStarted()
        }
    }
var TAG = "de_splash"
    fun loadInterstitial(
        context: Activity,
        intent: Intent,
        shouldFinish: Boolean
    ) {

        // The intent and shouldFinish arguments are ignored; routing always follows the
        // interstitial.
        AdHelper.showInterstitialForSplash( context,AnalyticsUtils.Placeholders.SPLASH_ACTIVITY) {
            onGetStarted()
        }
    }

    fun getSplashId(): String=
        SharedPrefUtils.getInstance(this@SplashActivity).getString("splash_interstitial_ad_id", getString(R.string.admob_interstitial_id))!!


    private fun onGetStarted() {
        // Language selection comes first; if it is done and the subscription gap has passed, the
        // subscription screen opens; otherwise the main screen opens.
        if (!SharedPrefUtils.getInstance(this).isLanguageSelected) {
            startActivity(Intent(this@SplashActivity, LanguageSelectionActivity::class.java))
        } else if (showSubscriptionForThisTime()) {
            // Stamping the current time restarts the three-day gap checked by
            // showSubscriptionForThisTime.
            SharedPrefUtils.getInstance(this).timeToOpenSubscription=System.currentTimeMillis()
            startActivity(
                Intent(this@SplashActivity, SubscriptionActivity::class.java).putExtra(
                    "fromstart",
                    true
                )
            )
        } else {
            startActivity(Intent(this@SplashActivity, SecondMainActivity::class.java))
        }
        // Finishes in every branch, so the splash is not left on the back stack.
        finish()
    }


    // True once three days have passed since the subscription screen was last opened
    private fun showSubscriptionForThisTime(): Boolean {
        // 86,400,000 × 3 = 259,200,000 ms; a screen opened at time T keeps this false until
        // T+259,200,000.
        return System.currentTimeMillis()>=SharedPrefUtils.getInstance(this@SplashActivity).timeToOpenSubscription+86400000*3
    }

    fun loadAds(context: Context, layout: ConstraintLayout,tvLoading:TextView) {
        SharedPrefUtils.getInstance(this@SplashActivity).purchased
        // Loads native ads into the given layout, with tvLoading passed along for the loading
        // state.
        AdHelper.loadNativeAds(this@SplashActivity,layout,tvLoading, AnalyticsUtils.Placeholders.SPLASH_ACTIVITY)
    }

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this@SplashActivity, AnalyticsUtils.Placeholders.SPLASH_ACTIVITY)
        // Removes the pending timeout, so afterDefaultTimeOut does not run on an instance that
        // already finished, for example after routing to ResumeActivity.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
