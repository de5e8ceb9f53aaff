// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdClicked() {}

  public void onAdImpression() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
