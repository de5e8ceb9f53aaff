// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases);
}
