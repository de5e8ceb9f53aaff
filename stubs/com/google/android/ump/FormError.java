// Stand-in for the User Messaging Platform (Google's consent service, not here): answers as for a
// user whom no consent form concerns: consent is not required and ads may be requested.
package com.google.android.ump;

public final class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
