// Stand-in for the User Messaging Platform (Google's consent service, not here): answers as for a
// user whom no consent form concerns: consent is not required and ads may be requested.
package com.google.android.ump;

public final class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static final class Builder {
    /**
     * The flag is ignored in this stub.
     */
    public Builder setTagForUnderAgeOfConsent(boolean underAge) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
