/*
 * Wraps one private preferences file with typed getters and setters for flags, counters, stored
 * content URIs and timestamps, shared through a lazily created process-wide instance. Every setter
 * writes with apply(), which updates the in-memory values at once and persists to disk in the
 * background, so a read right after a write sees the new value. Each property maps to a fixed key
 * string, and renaming a key string orphans values already stored under the old one. Missing keys
 * fall back to the default in each getter, mostly false or 0.
 */
package whats.web.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SharedPrefUtils(context: Context) {
    /**
     * Private mode keeps the file readable only by this app.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("Whatscan_PREF", Context.MODE_PRIVATE)

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun getString(key: String, defaultVal: String): String? {
        return sharedPreferences.getString(key, defaultVal)
    }

    fun setInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * defaultVal lets a caller tell an unset counter from a stored 0 by passing a sentinel such as
     * -1.
     */
    fun getInt(key: String, defaultVal: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultVal)
    }

    /**
     * Returns the saved tree URI, or a fixed external-storage document-tree URI when none is
     * stored; because putString with null removes the key, setStatusUri(null) brings this default
     * back.
     */
    fun getStatusUri(): String? {
        return sharedPreferences.getString(
            "statusUri",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        )
    }

    fun setStatusUri(statusUri: String?) {
        sharedPreferences.edit().putString("statusUri", statusUri).apply()
    }

    fun getBusinessStatusUri(): String? {
        return sharedPreferences.getString(
            "businessStatusUri",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
        )
    }

    fun setBusinessStatusUri(businessStatusUri: String?) {
        sharedPreferences.edit().putString("businessStatusUri", businessStatusUri).apply()
    }

    var purchased: Boolean
        get() = sharedPreferences.getBoolean("purchased", false)
        set(value) = sharedPreferences.edit().putBoolean("purchased", value).apply()


    var canShowQuickSplash: Boolean
        get() = sharedPreferences.getBoolean("canshowqsplash", false)
        set(value) = sharedPreferences.edit().putBoolean("canshowqsplash", value).apply()

    var isAnnounsed: Boolean
        get() = sharedPreferences.getBoolean("isAnnounsed", false)
        set(value) = sharedPreferences.edit().putBoolean("isAnnounsed", value).apply()

    var isPrivacyOptionsRequired: Boolean
        get() = sharedPreferences.getBoolean("isPrivacyOptionsRequired", false)
        set(value) =
            sharedPreferences.edit().putBoolean("isPrivacyOptionsRequired", value).apply()

    /**
     * The stored key is spelled isLanuageSelected; it must keep that exact spelling, or previously
     * saved selections read as false.
     */
    var isLanguageSelected: Boolean
        get() = sharedPreferences.getBoolean("isLanuageSelected", false)
        set(value) = sharedPreferences.edit().putBoolean("isLanuageSelected", value).apply()


    //session time
    var sessionTime: Long
        get() = sharedPreferences.getLong(
            "isSessionAlive",
            0
        )
        set(value) {

            Log.d("de_", "sessionTime:$value ")
            // The value is stored under the key isSessionAlive but holds an expiry time in epoch
            // milliseconds, which isSessionLive compares against the clock.
            sharedPreferences.edit()
                .putLong("isSessionAlive", value)
                .apply()
        }

/**
 * This is true only while the current epoch-millisecond time is before sessionTime: with the
 * default of 0 it is false, and after sessionTime = now + 60000 it stays true for one minute.
 */
val isSessionLive:Boolean
        get(){
            val current=System.currentTimeMillis()
            Log.e("de_pref", "isSessionLive: $current < $sessionTime", )
            return  current<sessionTime
        }

    //nativeAdd timer
    var nativeAdTime: Long
        get() = sharedPreferences.getLong(
            "TIME_FOR_NEXT_NATIVEAD",
            0
        )
        set(value) {
            // This holds a raw Long exactly as the caller sets it; this class does no clock
            // comparison for this timer or the two below.
            sharedPreferences.edit()
                .putLong("TIME_FOR_NEXT_NATIVEAD", value)
                .apply()
        }

    //subscriptiopn timer
     var timeToOpenSubscription: Long
        get() = sharedPreferences.getLong(
            "TIME_FOR_NEXT_OPEN",
            0
        )
        set(value) {
            sharedPreferences.edit()
                .putLong("TIME_FOR_NEXT_OPEN", value)
                .apply()
        }
    //time to count for main splash
    var timeToShowMainSplash: Long
        get() = sharedPreferences.getLong(
            "TIME_FOR_NEXT_SPLASH",
            0
        )
        set(value) {
            sharedPreferences.edit()
                .putLong("TIME_FOR_NEXT_SPLASH", value)
                .apply()
        }

    var isRatingGiven: Boolean
        get() = sharedPreferences.getBoolean("rating", false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean("rating", value)
                .apply()
        }

    //keyboard enable
    var isKeyboardEnable: Boolean
        get() = sharedPreferences.getBoolean("kbdEnable", false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean("kbdEnable", value)
                .apply()
        }


    //ui change
    var isAdvanceUIMode: Boolean
        get() = sharedPreferences.getBoolean("isAdv", true)
        set(value) {
            // Unlike the other flags, this one reads true when never written, so only an explicit
            // false turns it off.
            sharedPreferences.edit()
                .putBoolean("isAdv", value)
                .apply()
        }

    var privacyAccepted: Boolean
        get() = sharedPreferences.getBoolean("privacy", false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean("privacy", value)
                .apply()
        }

    var showWebPrivacyActvity: Boolean
        get() = sharedPreferences.getBoolean("web_pp", false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean("web_pp", value)
                .apply()
        }

    var hasConsentGatherOnce: Boolean
        get() = sharedPreferences.getBoolean("cons_once", false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean("cons_once", value)
                .apply()
        }
    var showWebPrivacyActvityOnCount: Int
        get() = sharedPreferences.getInt("web_pp_cnt", 0)
        set(value) {
            // The count is stored as given, with no bounds or overflow check here.
            sharedPreferences.edit()
                .putInt("web_pp_cnt", value)
                .apply()
        }

    companion object {

        var sharedPrefUtils: SharedPrefUtils? = null

        @JvmStatic
        fun getInstance(context: Context): SharedPrefUtils {
            // Locking on the class object means that only one instance is created even if threads
            // race on first access.
            synchronized(SharedPrefUtils::class.java) {
                if (sharedPrefUtils == null) {
                    // Only the first caller's context is used; later calls ignore their context
                    // argument and return the same object.
                    sharedPrefUtils = SharedPrefUtils(context)
                }
            }
            // This cannot be null here, because the block above assigned it if it was null.
            return sharedPrefUtils!!
        }
    }
}
