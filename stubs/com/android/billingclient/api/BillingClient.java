// Stand-in for Google Play Billing (the Play Store, not here): it connects, has no products and
// answers unpaid. Only a test's own call to ownForTest may hand it a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
  private static final List<Purchase> owned = new ArrayList<>();

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /** For tests only: the store reports this product as bought (type SUBS or INAPP). */
  public static void ownForTest(String productType, String productId) {
    // The static list is shared by every client until resetForTest.
    owned.add(new Purchase(productType, productId, "token-" + productId));
  }

  /** For tests only: the store forgets what earlier tests bought. */
  public static void resetForTest() {
    owned.clear();
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Always connects with OK here; the real client can fail or disconnect.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    });
  }

  public void endConnection() {
    ready = false;
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
  }

  public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
    List<Purchase> result = new ArrayList<>();
    for (Purchase purchase : owned) {
      if (purchase.getProductType().equals(productType)) result.add(purchase);
    }
    post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), result));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    queryPurchasesAsync(params.getProductType(), responseListener);
  }

  /** There is no store to pay in. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available");
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    for (Purchase purchase : owned) {
      if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) purchase.acknowledge();
    }
    post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
  }

  private static void post(Runnable answer) {
    new Handler(Looper.getMainLooper()).post(answer);
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * A null listener is accepted here; Play Billing's build throws instead.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_ALREADY_OWNED = 7;

    private BillingResponseCode() {}
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private SkuType() {}
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {}
  }
}
