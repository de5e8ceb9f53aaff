// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
  private final String purchaseToken;

  private AcknowledgePurchaseParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  String getPurchaseToken() {
    return purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String purchaseToken;

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    /**
     * A null token is kept here; Play Billing's build throws instead.
     */
    public AcknowledgePurchaseParams build() {
      return new AcknowledgePurchaseParams(purchaseToken);
    }
  }
}
