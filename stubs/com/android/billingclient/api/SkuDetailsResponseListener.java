// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> list);
}
