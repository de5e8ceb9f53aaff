/*
 * Logs ad lifecycle events to Firebase Analytics. Each overload builds a bundle with the current
 * time as item id and the lowercased enum name as item name, then logs it under the enum name
 * itself. The third overload also adds a screen name from Placeholders. The nested enums give the
 * event names for general ads and app-open ads, and the screen labels.
 */
package dev.alam.google.admoblibs

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar

object AnalyticsUtils {

    /**
     * Event AD_IMPRESSION, for example, is logged under the name AD_IMPRESSION with item name
     * ad_impression.
     */
    fun logAdAnalytics(context: Context, adEventType: AnalyticEventType) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // Item id is the device time from Date.toString(), in the default time zone.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Calendar.getInstance().time.toString())
        // toLowerCase() follows the default locale, so results can differ on locales with special
        // casing rules.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adEventType.name.toLowerCase())
        mFirebaseAnalytics.logEvent(adEventType.name, bundle)
    }

    /**
     * Builds the same bundle as the overload above, for app-open ad events.
     */
    fun logAdAnalytics(context: Context, adEventType: AppOpenAdEventName) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Calendar.getInstance().time.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adEventType.name.toLowerCase())
        mFirebaseAnalytics.logEvent(adEventType.name, bundle)
    }

    fun logAdAnalytics(
        context: Context,
        adEventType: AnalyticEventType,
        placeholders: Placeholders
    ) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Calendar.getInstance().time.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adEventType.name.toLowerCase())
        // The screen name is the constant name unchanged, for example HOME_ACTIVITY.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, placeholders.name)
        mFirebaseAnalytics.logEvent(adEventType.name, bundle)
    }

    /**
     * Constant names become Firebase event names directly, so renaming one changes the logged
     * event.
     */
    enum class AnalyticEventType {
        SENT_AD_REQUEST_TO_ADMB,
        AD_LOADED_FROM_ADMB,
        AD_LOADED_FAILED_FROM_ADMB,
        REQUEST_SHOW_AD,
        AD_SHOW_SUCCESS,
        AD_FAILED_TO_SHOW_RENDER,
        AD_IMPRESSION
    }

    enum class AppOpenAdEventName {
        APPOPENAD_LOAD_REQUEST_TO_ADMB,
        APPOPENAD_LOADED_SUCESS,
        APPOPENAD_LOAD_TO_FAILED,
        APPOPENAD_REQUEST_TO_SHOW,
        APPOPENAD_SHOW_SUCCESSFULLY,
        APPOPENAD_FAILED_TO_SHOW_RENDER,
        APPOPENAD_IMPRESSIONS
    }

    enum class Placeholders {
        SPLASH_ACTIVITY,
        PRIVACY_POLICY,
        SUBSCRIPTION_ACTIVITY,
        HOME_ACTIVITY,
        MAIN_ACTIVITY,
        DATA_ACTIVITY,
        STATUS_ACTIVITY,
        DOWNLOAD_ACTIVITY,
        WHATSWEB_ACTIVITY,
        VIEW_ACTIVITY,
        PLAY_ACTIVITY,
        DIRECT_CHAT_ACTIVITY,
        MULTI_CLONE_ACT,
        IMAGE_VIEW_ACTIVITY,
        ITEM_ACTIVITY_1,
        ITEM_ACTIVITY_2,
        ITEM_ACTIVITY_3,
        ITEM_ACTIVITY_4,
        ITEM_ACTIVITY_5,
        ITEM_ACTIVITY_6,
        EXIT_ACTIVITY
    }

}
