// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  public BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }
}
