// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    MobileAds.noFill(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFillError());
    });
  }

  public static final class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    /**
     * The listener is dropped here; the SDK calls it once an ad loads.
     */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
