// Stand-in for the User Messaging Platform (Google's consent service, not here): answers as for a
// user whom no consent form concerns: consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
  ConsentInformation() {}

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
    // Answers before returning, unlike the real update, which answers later.
    success.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return true;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }
}
