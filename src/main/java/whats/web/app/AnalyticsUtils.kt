/*
 * Sends ad-lifecycle and screen start/exit events to Firebase Analytics. Each call gets the
 * FirebaseAnalytics instance for the given context and fills a Bundle with the current time as
 * text plus names taken from enum constants, then logs it. Ad events are named after their
 * AnalyticEventType constant. Screen events are named START_ or EXIT_ followed by the Placeholders
 * constant, and are reached only through the public startEvent and exitEvent wrappers.
 */
package whats.web.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Locale

object AnalyticsUtils {

    /**
     * Each constant's name is used verbatim as the logged event name, and its lowercased form is
     * sent as the item name.
     */
    enum class AnalyticEventType{
        SENT_AD_REQUEST_TO_ADMB,
        AD_LOADED_FROM_ADMB,
        AD_LOADED_FAILED_FROM_ADMB,
        REQUEST_SHOW_AD,
        AD_SHOW_SUCCESS,
        AD_FAILED_TO_SHOW_RENDER
    }

    enum class PlaceholderPrefix{
        START_,
        RESUME_,
        EXIT_
    }

    /**
     * Screen identifiers: the name is sent as SCREEN_NAME and appended to the event name prefix,
     * so HOME_ACTIVITY yields START_HOME_ACTIVITY and EXIT_HOME_ACTIVITY.
     */
    enum class Placeholders{
        SPLASH_ACTIVITY,
        PRIVACY_POLICY,
        SUBSCRIPTION_ACTIVITY,
        HOME_ACTIVITY,
        MAIN_ACTIVITY,
        DATA_ACTIVITY,
        FEEDBACK_ACTIVITY,
        DOWNLOAD_ACTIVITY,
        WHATSWEB_ACTIVITY,
        VIEW_ACTIVITY,
        PLAY_ACTIVITY,
        DIRECT_CHAT_ACTIVITY,
        MULTI_CLONE_ACT,
        IMAGE_VIEW_ACTIVITY,
        ITEM_ACTIVITY_1,
        WHATS_DELETE_INTRO_ACT,
        WHATS_DELETE_CHAT_DETAIL_ACT,
        WHATS_DELETE_MAIN_ACT,
        PROGRESS_ACTIVITY_ACT,
        DUAL_WHATSWEB_VISIT,
        ITEM_ACTIVITY_6,
        EXIT_ACTIVITY,
        QR_GENERATOR_ACTIVITY,
        HELP_ACTIVITY,
        LANGUAGE_SELECTION_ACT,
        MEDIA_ACT,
        WEB_PRIVACY_POLICY_ACT,
        QR_HISTORY_ACTIVITY,
        QR_SCANNER_ACTIVITY,
        REPEATED_TEXT_ACTIVITY,
        TEXT_REPEATER_ACTIVITY,
        SPLASH_SECOND_ACTIVITY,
        SECOND_MAIN_ACTIVITY,
        STATUS_SAVER_ACTIVITY,
        APP_OPEN_AD
    }

    /**
     * Logs an ad event with no screen attached; ITEM_ID holds the current time rendered by
     * Date.toString, so it is a readable timestamp that changes on every call rather than a fixed
     * id.
     */
    fun logAdAnalytics(context: Context, adEventType: AnalyticEventType){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Calendar.getInstance().time.toString())
        // Lowercased with the device default locale, so AD_LOADED_FROM_ADMB is sent as
        // ad_loaded_from_admb.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adEventType.name.lowercase(Locale.getDefault()))
        mFirebaseAnalytics.logEvent(adEventType.name, bundle)
    }

    /**
     * Same bundle as the two-argument overload, plus SCREEN_NAME recording which screen the ad
     * event belongs to.
     */
    fun logAdAnalytics(context: Context,adEventType: AnalyticEventType,placeholders: Placeholders){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Calendar.getInstance().time.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adEventType.name.lowercase(Locale.getDefault()))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, placeholders.name)
        mFirebaseAnalytics.logEvent(adEventType.name, bundle)
    }

    /**
     * The start time goes under START_DATE, while the exit logger uses END_DATE, so the two events
     * for one screen can be matched by SCREEN_NAME.
     */
    private fun logStartActivityAnalytics(context: Context,placeholders: Placeholders){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, Calendar.getInstance().time.toString())
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, placeholders.name)
        mFirebaseAnalytics.logEvent("START_${placeholders.name}", bundle)
    }
    private fun logExitActivityAnalytics(context: Context,placeholders: Placeholders){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.END_DATE, Calendar.getInstance().time.toString())
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, placeholders.name)
        mFirebaseAnalytics.logEvent("EXIT_${placeholders.name}", bundle)

    }

    /**
     * Accepts an Activity, which is passed on as the Context the private logger needs; pairs with
     * exitEvent for the same Placeholders value.
     */
    fun startEvent(context: Activity,placeholders: Placeholders){
        AnalyticsUtils.logStartActivityAnalytics(context, placeholders)
    }
    /**
     * Logs EXIT_ plus the screen name with the current time as END_DATE.
     */
    fun exitEvent(context: Activity,placeholders: Placeholders){
        AnalyticsUtils.logExitActivityAnalytics(context, placeholders)
    }
}
