// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {
  private final String productType;
  private final String productId;
  private final String purchaseToken;
  private boolean acknowledged;

  Purchase(String productType, String productId, String purchaseToken) {
    this.productType = productType;
    this.productId = productId;
    this.purchaseToken = purchaseToken;
  }

  String getProductType() {
    return productType;
  }

  void acknowledge() {
    acknowledged = true;
  }

  /**
   * Always PURCHASED here; Play Billing can also report PENDING.
   */
  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public ArrayList<String> getSkus() {
    return new ArrayList<>(Collections.singletonList(productId));
  }

  public List<String> getProducts() {
    return Collections.singletonList(productId);
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {}
  }
}
