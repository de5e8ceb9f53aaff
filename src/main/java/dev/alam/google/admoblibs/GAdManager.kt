/*
 * Keeps one shared GAdManager with its AdsConfiguration, and offers static helpers to start the
 * Mobile Ads SDK and register test device ids.
 */
package dev.alam.google.admoblibs

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dev.alam.google.admoblibs.data.AdsConfiguration

class GAdManager(var context: Context) {
    var adsConfiguration: AdsConfiguration = AdsConfiguration(context)

    companion object {
        var gAdManager: GAdManager? = null
        var isPurchased: Boolean = false
        // The first caller's context is kept, and later calls return that instance whatever
        // context they pass.
        fun getInstance(context: Context): GAdManager {
            if (gAdManager == null) {
                synchronized(this) {
                    gAdManager = GAdManager(context)
                }
            }
            return gAdManager!!
        }

        fun initialize(context: Context) {
            MobileAds.initialize(context)
        }

        // Affects only ad requests made after this call, so call it before loading ads.
        fun setTestDeviceConfig(list: List<String>) {
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(list)
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

    }


}
