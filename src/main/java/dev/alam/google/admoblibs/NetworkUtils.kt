package dev.alam.google.admoblibs

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
