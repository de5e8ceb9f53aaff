// Stand-in for the Audience Network SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through the listener's onError.
package com.facebook.ads;

public final class AdError {
  public static final AdError NO_FILL = new AdError(1001, "No fill");

  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
