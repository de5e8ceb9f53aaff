// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view: no native ad is ever served into it. */
public final class NativeAdView extends FrameLayout {
  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Does nothing in this stub, unlike the SDK, which binds the ad to the view.
   */
  public void setNativeAd(NativeAd ad) {}
}
