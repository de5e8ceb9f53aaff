package whats.web.app

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dev.alam.billinglib.BillingLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import whats.web.app.activity.DirectChatActivity
import whats.web.app.activity.ExitRatingActivity
import whats.web.app.activity.FeedbackActivity
import whats.web.app.activity.GenQRCodeActivity
import whats.web.app.activity.LanguageSelectionActivity
import whats.web.app.activity.QrHistoryActivity
import whats.web.app.activity.QrScannerActivity
import whats.web.app.activity.ResumeActivity
import whats.web.app.activity.SecondMainActivity
import whats.web.app.activity.SplashActivity
import whats.web.app.activity.StatusSaverActivity
import whats.web.app.activity.SubscriptionActivity
import whats.web.app.activity.TextRepeaterActivity
import whats.web.app.activity.WhatsWebActivity
import whats.web.app.host.FreshState
import whats.web.app.host.PermissionDialog
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.notificationManager.FirebaseNotificationHandler
import whats.web.app.recovery.activity.IntroActivity
import whats.web.app.utils.SharedPrefUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = SharedPrefUtils.getInstance(app)

    @Before
    fun setUp() = FreshState.reset()

    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launch(): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun firstStartRunsTheAppSetupAndGetStartedLeadsToTheLanguage() {
        val splash = launch()
        run(500)
        assertTrue(FirebaseRemoteConfig.getInstance().getString("wa_base_link").isNotEmpty())
        assertNotNull(RemoteAdsConfigUtils.adsConfiguration)
        assertTrue(BillingLib.getInstance().isBillingReady())
        val getStarted = splash.findViewById<View>(R.id.getStarted)!!
        assertEquals(View.GONE, getStarted.visibility)
        run(6000)
        assertEquals(View.VISIBLE, getStarted.visibility)
        getStarted.performClick()
        run(500)
        assertEquals(LanguageSelectionActivity::class.java.name, splash.started())
        assertTrue(pref.timeToShowMainSplash > System.currentTimeMillis() + 11 * 3600_000L)
    }

    @Test
    fun afterTheLanguageTheStartShowsThePaywallEveryThreeDaysElseHome() {
        pref.isLanguageSelected = true
        var splash = launch()
        run(6500)
        splash.findViewById<View>(R.id.getStarted)!!.performClick()
        run(500)
        assertEquals(SubscriptionActivity::class.java.name, splash.started())

        pref.timeToShowMainSplash = 0
        splash = launch()
        run(6500)
        splash.findViewById<View>(R.id.getStarted)!!.performClick()
        run(500)
        assertEquals(SecondMainActivity::class.java.name, splash.started())
    }

    @Test
    fun withinTwelveHoursTheQuickSplashLeadsHome() {
        pref.isLanguageSelected = true
        pref.timeToShowMainSplash = System.currentTimeMillis() + 3600_000L
        val splash = launch()
        assertEquals(ResumeActivity::class.java.name, splash.started())
        assertTrue(splash.isFinishing)
        val quick = Robolectric.buildActivity(ResumeActivity::class.java).setup().get()
        run(6000)
        assertEquals(SecondMainActivity::class.java.name, quick.started())

        val left = Robolectric.buildActivity(ResumeActivity::class.java).setup()
        left.pause().stop().destroy()
        run(6000)
        assertNull(left.get().started())
    }

    @Test
    fun aPurchaseTakesTheSplashStraightHome() {
        BillingClient.ownForTest(BillingClient.ProductType.INAPP, "whats.web.app.plan3")
        Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        run(300)
        val splash = launch()
        run(2500)
        assertEquals(SecondMainActivity::class.java.name, splash.started())
        assertEquals(View.GONE, splash.findViewById<View>(R.id.getStarted)!!.visibility)

        pref.timeToShowMainSplash = System.currentTimeMillis() + 3600_000L
        val quick = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(ResumeActivity::class.java.name, quick.get().started())
        quick.pause().stop().destroy()
        run(2500)
        assertNull(quick.get().started())
    }

    @Test
    fun homeTilesAndDrawerOpenTheirScreensAndBackOpensTheExit() {
        val home = Robolectric.buildActivity(SecondMainActivity::class.java).setup().get()
        run(1000)
        assertFalse(home.isFinishing) // the update check, with no Play Store here, lets the screen go on
        assertEquals("Dual account", home.findViewById<TextView>(R.id.tv_multiclonse)!!.text.toString()) // the tile's name, before its "+"
        fun tile(id: Int): String? {
            home.findViewById<View>(id)!!.performClick()
            run(300)
            return home.started()
        }
        assertEquals(WhatsWebActivity::class.java.name, tile(R.id.whats_web_container))
        assertEquals(GenQRCodeActivity::class.java.name, tile(R.id.qr_generator_container))
        assertEquals(DirectChatActivity::class.java.name, tile(R.id.direct_chat_container))
        assertEquals(TextRepeaterActivity::class.java.name, tile(R.id.txt_repeat_container))
        assertEquals(MultipleCloneActivity::class.java.name, tile(R.id.multi_clone_business_card))
        assertEquals(IntroActivity::class.java.name, tile(R.id.whats_cleaner_container))
        home.findViewById<View>(R.id.status_saver_business_container)!!.performClick()
        PermissionDialog.answer(allow = true)
        val status = shadowOf(home).nextStartedActivity
        assertEquals(StatusSaverActivity::class.java.name, status.component!!.className)
        assertTrue(status.getBooleanExtra(SecondMainActivity.STATUS_OPTION, false))
        home.findViewById<View>(R.id.qr_scan_container)!!.performClick()
        PermissionDialog.answer(allow = true)
        assertEquals(QrScannerActivity::class.java.name, home.started())

        val drawer = home.findViewById<NavigationView>(R.id.navigation_view)!!
        home.findViewById<DrawerLayout>(R.id.drawer)!!.openDrawer(GravityCompat.START)
        for ((item, screen) in listOf(R.id.nav_qr_history to QrHistoryActivity::class.java, R.id.nav_feedback to FeedbackActivity::class.java)) {
            drawer.menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, home.started())
        }
        drawer.menu.performIdentifierAction(R.id.nav_share, 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)

        home.onBackPressed()
        val exit = shadowOf(home).nextStartedActivity
        assertEquals(ExitRatingActivity::class.java.name, exit.component!!.className)
        assertTrue(exit.getBooleanExtra("is_exit", false))
    }

    @Test
    fun backInFrontTheAppOpenAdStepLeavesTheScreenAsItWas() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "whats.web.app.androidx-startup")
        val controller = Robolectric.buildActivity(SecondMainActivity::class.java).setup()
        run(1000)
        controller.pause().stop()
        run(1000)
        controller.start().resume()
        run(1500)
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertFalse(controller.get().isFinishing)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is androidx.appcompat.app.AlertDialog })
    }

    @Test
    fun pushNoticeIsPostedWhenItsAppIsMissingAndItsTapOpensTheTarget() {
        val handler = Robolectric.buildService(FirebaseNotificationHandler::class.java).create().get()
        val target = "https://play.google.com/store/apps/details?id=com.example.game"
        val data = mapOf("app_id" to "com.example.game", "title" to "New game", "text" to "Try it", "click_to_action" to target)
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.installed" })
        handler.onMessageReceived(RemoteMessage(data + ("app_id" to "com.example.installed")))
        assertEquals(0, notices.allNotifications.size)

        handler.onMessageReceived(RemoteMessage(data))
        val second = "https://play.google.com/store/apps/details?id=com.example.other"
        handler.onMessageReceived(RemoteMessage(data + mapOf("click_to_action" to second, "auto_cancel" to "true")))
        val notice = notices.getNotification(177)!!
        assertEquals("New game", notice.extras.getCharSequence("android.title").toString())
        assertEquals(Notification.FLAG_AUTO_CANCEL, notice.flags and (Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT))
        notice.contentIntent.send()
        run(300)
        assertEquals(0, notices.allNotifications.size)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(second, opened.dataString)
    }
}
