// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

import java.util.List;

/** No product is ever listed, so none is made. */
public final class ProductDetails {
  private ProductDetails() {}

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return null;
  }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return null;
  }

  public static final class SubscriptionOfferDetails {
    private SubscriptionOfferDetails() {}

    public String getOfferToken() {
      return "";
    }

    public PricingPhases getPricingPhases() {
      return null;
    }
  }

  public static final class PricingPhases {
    private PricingPhases() {}

    public List<PricingPhase> getPricingPhaseList() {
      return null;
    }
  }

  public static final class PricingPhase {
    private PricingPhase() {}

    public String getFormattedPrice() {
      return "";
    }
  }

  public static final class OneTimePurchaseOfferDetails {
    private OneTimePurchaseOfferDetails() {}

    public String getFormattedPrice() {
      return "";
    }
  }
}
