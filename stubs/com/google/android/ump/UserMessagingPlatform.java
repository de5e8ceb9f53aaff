// Stand-in for the User Messaging Platform (Google's consent service, not here): answers as for a
// user whom no consent form concerns: consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  private static final ConsentInformation consentInformation = new ConsentInformation();

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return consentInformation;
  }

  /** No form is required, so the listener is told at once. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public static void showPrivacyOptionsForm(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(new FormError(2, "Privacy options form is not required."));
  }
}
