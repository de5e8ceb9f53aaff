/*
 * Application class that sets up process-wide services at launch and decides what happens when the
 * app returns to the foreground. onCreate fills the ad unit IDs from string resources, registers
 * billing product IDs from skuList, and branches on the process name. The main process initializes
 * MyWorkManager and OneSignal, while any other process schedules a delayed start of
 * WhatsWebActivity. The class registers itself both as activity lifecycle callbacks, which keep
 * currentActivity current, and as a process lifecycle observer whose ON_START handler reads that
 * activity. Remote Config is fetched at startup and again on each real-time update, with results
 * handed to RemoteAdsConfigUtils and SharedPrefUtils.
 */
package whats.web.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.onesignal.OneSignal

import dev.alam.billinglib.BillingLib
import dev.alam.google.admoblibs.GAdManager
import dev.alam.google.admoblibs.data.AdsConfiguration
import dev.alam.google.admoblibs.openad.AppOpenAdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import whats.web.app.activity.ResumeActivity
import whats.web.app.activity.SplashActivity
import whats.web.app.activity.WhatsWebActivity
import whats.web.app.dialog.ResumeLoadingDialog
import whats.web.app.utils.SharedPrefUtils

class Whatscan : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned in onActivityStarted and never cleared here, so it holds the most recently started
     * activity, or null before the first one starts.
     */
    private var currentActivity: Activity? = null
    var TAG = "de_o"
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Turned false once SplashActivity or ResumeActivity resumes, and nothing in this class sets
     * it back to true.
     */
    var isFirstTimeMain = true
    /**
     * Order matters: onCreate treats indices 0 and 1 as subscriptions and index 2 as an in-app
     * product.
     */
    var skuList: ArrayList<String> = ArrayList<String>()
    private fun skuProductList() {
        skuList.add("whats.web.app.plan1")
        skuList.add("whats.web.app.plan2")
        skuList.add("whats.web.app.plan3")
    }

    /**
     * Finds this process's name by matching its pid in runningAppProcesses, which works below API
     * 28 where getProcessName is unavailable; returns null when no entry matches.
     */
    private fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /**
     * On API 28+, a secondary process such as "whats.web.app:x" gets its own WebView data
     * directory suffix, and only the process named exactly like the package initializes ads. Below
     * API 28, no suffix is set and ads are initialized in every process.
     */
    fun webViewSetPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            Log.i(TAG, "webViewSetPath: processname: $processName")
            if (processName != null) {
                if (packageName != processName) {
                    //          we need  to different directory as caching of webview in different process collide because of default path we will set each path for each process;
                    WebView.setDataDirectorySuffix(processName)
                } else {
                    initOptimizedAdmob()
                }
            }
        } else {
            //older image android device.
            initOptimizedAdmob()
        }
    }

    fun initOptimizedAdmob() {
        // Runs on the IO dispatcher in a new, unscoped coroutine so ad SDK setup doesn't block
        // onCreate.
        CoroutineScope(Dispatchers.IO).launch {
            GAdManager.initialize(this@Whatscan)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "onCreate: ")

        // Initialized first because the messaging and Remote Config calls later in onCreate depend
        // on the default FirebaseApp.
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
        skuProductList()
        // The ad IDs are stored before webViewSetPath, which may start ad initialization.
        AdsConfiguration.BANNER_AD_ID = getString(R.string.admob_banner_id)
        AdsConfiguration.INTERSTITIAL_AD_ID = getString(R.string.admob_interstitial_id)
        AdsConfiguration.NATIVE_AD_ID = getString(R.string.admob_native_id)
        AdsConfiguration.OPEN_AD_ID = getString(R.string.admob_open_ad_id)
        AdsConfiguration.REWARDED_AD_ID = getString(R.string.admob_rewarded_id)
        AdsConfiguration.REWARDED_INTERSTITIAL_AD_ID =
            getString(R.string.admob_rewarded_interstitial_id)
        AdsConfiguration.BANNER_COLLAPSIBLE_AD_ID = getString(R.string.banner_collapsible_id)

        webViewSetPath()

        BillingLib.getInstance().initilize(this)
        // skuProductList must already have run, or these get calls throw
        // IndexOutOfBoundsException; plan1 and plan2 become subscriptions and plan3 an in-app
        // product.
        BillingLib.getInstance()
            .setSubscriptionProductIds(arrayListOf(skuList.get(0), skuList.get(1)))
        BillingLib.getInstance()
            .setInAppProductIds(arrayListOf(skuList.get(2)))

        // Every process that runs onCreate subscribes this install to the "all" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        val processName = getCurrentProcessName()
        Log.i(TAG, "onCreate: procesName: $processName")
        // A null process name also takes the else branch, so it is treated like a secondary
        // process.
        if (processName != null && processName == packageName) {
            //  only for main process, the work manager and  onesignal will register
            try {
                MyWorkManager()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                OneSignal.initWithContext(this)
                OneSignal.setAppId(getString(R.string.one_signal_app_id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Handler() binds to the main looper here, so after 2000 ms this launches
            // WhatsWebActivity unless it is already the top activity of some task.
            // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context. The
            // log line runs whether or not the activity was started.
            Handler().postDelayed(Runnable {
                if (!isActivityRunning(this@Whatscan, WhatsWebActivity::class.java)) {
                    val intent = Intent(this@Whatscan, WhatsWebActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                Log.e(TAG, "onCreate: starting whatsweb from application level")
            }, 2000)
        }

        // Channels exist only from API 26; creating one with the same CHANNEL_ID on each launch
        // does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, "Channel One", NotificationManager.IMPORTANCE_HIGH);

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager;
            notificationManager.createNotificationChannel(channel);
        }


        // Listen to app foreground events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);

        // onMoveToForeground reads this lateinit field, so it has to be assigned during onCreate,
        // before any foreground event reaches the observer.
        appOpenAdManager = AppOpenAdManager.getInstance()
        initRemoteConfigRequest()

    }

    fun isActivityRunning(
        context: Context,
        activityClass: Class<*>
    ): Boolean {
        val activityManager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Only each task's top activity is compared, by fully qualified class name, so an activity
        // lower in a back stack counts as not running.
        for (task in activityManager.getRunningTasks(Int.MAX_VALUE)) {
            val runningActivity = task.topActivity
            if (runningActivity?.className.equals(activityClass.getName())) {
                return true
            }
        }
        return false
    }

    fun initRemoteConfigRequest() {
        val remoteConfig = Firebase.remoteConfig
//     config settings
        val configSettings = remoteConfigSettings {
            // Within 3600 seconds of the last successful fetch, fetchAndActivate serves cached
            // values instead of contacting the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.whats_app_css_default_values)
        fetchAndActivate(remoteConfig)
        // On each real-time update the whole fetch-and-activate path runs again, so
        // RemoteAdsConfigUtils and the stored splash ID are refreshed.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(
                configUpdate: ConfigUpdate
            ) {
                Log.d(TAG, "Updated keys: " + configUpdate.updatedKeys)
                fetchAndActivate(remoteConfig)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w(TAG, "Config update error with code: " + error.code, error)
            }
        })

    }

    /**
     * Only a successful task passes the config on. On failure nothing is written, and the
     * previously stored splash_interstitial_ad_id remains in SharedPrefUtils.
     */
    private fun fetchAndActivate(remoteConfig: FirebaseRemoteConfig) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                RemoteAdsConfigUtils.getInstance(this).fetchRemoteAdsConfig(remoteConfig)

                val splashInterstitialAdId = remoteConfig.getString("splash_interstitial_ad_id")
                DebugLog("whatsca", splashInterstitialAdId)
                SharedPrefUtils.getInstance(this)
                    .setString("splash_interstitial_ad_id", splashInterstitialAdId)

            }
        }
    }

    private lateinit var appOpenAdManager: AppOpenAdManager
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        val activity = currentActivity
        if (activity != null) {
            val sharedPref = SharedPrefUtils.getInstance(activity)
            val switchP = sharedPref.getBoolean("switchP")
            val activityName = activity::class.simpleName
            // Foreground events that land on SplashActivity or ResumeActivity are ignored.
            if (activityName != SplashActivity::class.simpleName && activityName != ResumeActivity::class.simpleName
            ) {
                // When an ad is loaded and not showing, switchP decides the outcome. If it is
                // false, the loading dialog is shown. If it is true, the flag is reset to false so
                // that only this one return skips the dialog. The method returns in both cases.
                if (appOpenAdManager.isAdAvailable && !appOpenAdManager.isShowingAd) {
                    Log.i(TAG, "onMoveToForeground:inner " + switchP)
                    if (!switchP) {
                        val resumeLoadingDialog = ResumeLoadingDialog(activity)
                        resumeLoadingDialog.show()

                    } else {
                        sharedPref.setBoolean("switchP", false)
                    }
                    return
                }
                // Reached only when the ad is not loaded or is already showing; in the showing
                // case this branch does nothing.
                if (!appOpenAdManager.isAdAvailable) {
                    appOpenAdManager.showAdIfAvailable(activity)
                }
            } else {
                Log.w(TAG, "onMoveToForeground: not allow on these activity")
            }
        }

    }

    companion object {
        @JvmField
        var CHANNEL_ID: String = "channel_one_id";
    }


    interface ResourceResolver {
        fun getString(@StringRes stringRes: Int, vararg formatArgs: String?): String?
    }

    /**
     * WorkManager.initialize may be called only once per process, and this builds the same
     * INFO-level configuration that getWorkManagerConfiguration returns.
     */
    fun initWork() {
        val myConfiguration = Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
        // Initialize WorkManager
        WorkManager.initialize(this, myConfiguration)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // onMoveToForeground relies on this field being set before ProcessLifecycleOwner
        // dispatches ON_START.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Exact class equality is used, so subclasses of these activities do not clear the flag.
        if (activity.javaClass == SplashActivity::class.java || activity.javaClass == ResumeActivity::class.java) {
            isFirstTimeMain = false;
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Returns a new Configuration on each call, with the minimum logging level set to INFO.
     */
    fun getWorkManagerConfiguration():Configuration{
        return Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build();
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {


    }

    override fun onActivityPaused(activity: Activity) {
    }
}
