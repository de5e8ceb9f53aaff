package whats.web.app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import dev.alam.google.admoblibs.nativead.RewardedAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import whats.web.app.activity.BaseActivity
import whats.web.app.host.FreshState
import whats.web.app.utils.DialogUtils
import whats.web.app.utils.SharedPrefUtils

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        FreshState.reset()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adsShowOrNotPerScreenAsTheRemoteConfigSays() {
        val container = FrameLayout(activity)
        val loading = TextView(activity)
        AdHelper.loadNativeAds(activity, container, loading, AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY)
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.GONE, loading.visibility)

        AdHelper.loadNativeAds(activity, container, loading, AnalyticsUtils.Placeholders.MAIN_ACTIVITY)
        idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("no fill leaves the loading label up", View.VISIBLE, loading.visibility)
    }

    @Test
    fun interstitialStepAlwaysHandsOnToTheNextScreen() {
        var moved = 0
        AdHelper.showInterstitial(activity, AnalyticsUtils.Placeholders.MAIN_ACTIVITY) { moved++ }
        AdHelper.showInterstitial(activity, AnalyticsUtils.Placeholders.SUBSCRIPTION_ACTIVITY) { moved++ }
        idle()
        assertEquals(2, moved)

        val base = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val target = Intent(base, Activity::class.java)
        for (purchased in listOf(false, true)) {
            SharedPrefUtils.getInstance(base).purchased = purchased
            base.loadInterstitial(base, target, false, AnalyticsUtils.Placeholders.MAIN_ACTIVITY)
            idle()
            assertEquals(target, shadowOf(base).nextStartedActivity)
        }
    }

    @Test
    fun screensOpenedTogetherShareOneInterstitialRequest() {
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        GInterstitialAd.getInstance(activity).preloadAd()
        GInterstitialAd.getInstance(other).preloadAd()
        idle()
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("SENT_AD_REQUEST_TO_ADMB") })
    }

    @Test
    fun rewardSessionIsLiveOnlyOnceMinutesAreGranted() {
        val pref = SharedPrefUtils.getInstance(app)
        var failed = false
        RewardedAds(activity).loadAdRewarded(object : RewardedAds.OnRewardedListener {
            override fun onRewarded() = throw AssertionError("no ad, no reward")
            override fun onFailedToLoad() { failed = true }
            override fun onDismiss() = throw AssertionError("nothing was shown")
        })
        idle()
        assertTrue(failed)
        assertFalse(pref.isSessionLive)

        val reward = DialogUtils.getRandomRewardTimeInMS()
        assertTrue(reward in 20 * 60_000L..40 * 60_000L)
        pref.sessionTime = System.currentTimeMillis() + reward
        assertTrue(pref.isSessionLive)

        var dismissed = false
        DialogUtils.showDialogForTimeEarned(activity, reward) { dismissed = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        assertEquals("${reward / 60_000} minutes rewarded", title)
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(dismissed)
    }
}
