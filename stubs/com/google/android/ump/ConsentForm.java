// Stand-in for the User Messaging Platform (Google's consent service, not here): answers as for a
// user whom no consent form concerns: consent is not required and ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
