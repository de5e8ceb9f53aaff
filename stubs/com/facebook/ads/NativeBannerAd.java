// Stand-in for the Audience Network SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through the listener's onError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeBannerAd implements Ad {
  private final String placementId;

  public NativeBannerAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  @Override
  public String getPlacementId() {
    return placementId;
  }

  public void loadAd(NativeAdListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
  }
}
