// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}

  public void onAdFailedToLoad(LoadAdError error) {}

  /** Answers "no fill" to this callback. */
  public static <T> void noFill(AdLoadCallback<T> callback) {
    MobileAds.noFill(() -> callback.onAdFailedToLoad(MobileAds.noFillError()));
  }
}
