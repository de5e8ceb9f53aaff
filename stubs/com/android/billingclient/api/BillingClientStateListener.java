// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult result);
  void onBillingServiceDisconnected();
}
