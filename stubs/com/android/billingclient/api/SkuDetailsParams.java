// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
  private SkuDetailsParams() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder setSkusList(List<String> skus) {
      return this;
    }

    public Builder setType(String type) {
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams();
    }
  }
}
