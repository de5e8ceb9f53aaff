package whats.web.app.host

import androidx.core.content.FileProvider
import com.android.billingclient.api.BillingClient
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import org.robolectric.RuntimeEnvironment
import whats.web.app.db.WAppDB
import whats.web.app.utils.SharedPrefUtils
import java.util.concurrent.Executors

/**
 * A new install for each test: the app's process-wide singletons (the preferences holder, the
 * database, FileProvider's cached folders, the billing stand-in's purchases, the shared interstitial) outlive Robolectric's per-test application and its
 * folders, so they are emptied here.
 */
object FreshState {
    fun reset() {
        // Dropped so the next instance is built against the current test's application.
        SharedPrefUtils.sharedPrefUtils = null
        BillingClient.resetForTest()
        GInterstitialAd.gInterstitialAd = null
        // FileProvider caches path strategies in a private static sCache. A stale entry would
        // point at the previous test's folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val db = WAppDB.getInstance(RuntimeEnvironment.getApplication())
        // Room refuses clearAllTables on the main thread, so it runs on an executor and is
        // awaited.
        Executors.newSingleThreadExecutor().submit { db.clearAllTables() }.get()
    }
}
