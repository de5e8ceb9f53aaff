package whats.web.app

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import whats.web.app.utils.SharedPrefUtils

/**
 * The ad consent step (User Messaging Platform): gathers consent where a form is required and
 * tells whether ads may be requested.
 */
class AdConsentUtils private constructor(private val context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    private val pref = SharedPrefUtils.getInstance(context)

    /**
     * Updates the consent state, then shows the form if one is required. onNotRequire runs when
     * no privacy options are required of this user; onNeedToRequest runs once the consent step is
     * over, failed or not, so the caller can go on and request ads. Asked of an activity.
     */
    fun requestAdConsentParamsInit(onNotRequire: () -> Unit, onNeedToRequest: () -> Unit) {
        // Throws ClassCastException if the instance was made from a context that is not an
        // Activity.
        val activity = context as Activity
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            // Stored so that other screens know whether to offer the privacy options entry.
            pref.isPrivacyOptionsRequired = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            // onNotRequire runs before the form step, and onNeedToRequest still runs afterwards.
            if (!pref.isPrivacyOptionsRequired) onNotRequire()
            // The form appears only when required. The callback runs whatever the outcome, and its
            // error argument is ignored.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onNeedToRequest() }
        }, { onNeedToRequest() })
    }

    /**
     * True once consent is gathered or known to be unnecessary.
     */
    fun checkCanRequestAds(): Boolean = consentInformation.canRequestAds()

    /** Ads show only with the user's consent, or where none is needed. */
    fun canShowAdsWithConsent(): Boolean = consentInformation.canRequestAds()

    fun showPrivacyOptionForm(activity: Activity) {
        // How the user closes the form is ignored.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) {}
    }

    companion object {
        /** The consent state itself is the platform's, shared by every instance. */
        fun getInstance(context: Context): AdConsentUtils = AdConsentUtils(context)
    }
}
