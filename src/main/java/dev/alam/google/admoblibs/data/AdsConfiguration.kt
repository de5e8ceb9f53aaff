package dev.alam.google.admoblibs.data

import android.content.Context

/**
 * The ad unit ids the library requests ads for; the app sets them from its resources at start.
 */
class AdsConfiguration(var context: Context) {
    companion object {
        /**
         * Global and mutable. Every id must be set before the first request that uses it.
         */
        var BANNER_AD_ID = ""
        var BANNER_COLLAPSIBLE_AD_ID = ""
        var INTERSTITIAL_AD_ID = ""
        var NATIVE_AD_ID = ""
        var OPEN_AD_ID = ""
        var REWARDED_AD_ID = ""
        var REWARDED_INTERSTITIAL_AD_ID = ""
    }
}
