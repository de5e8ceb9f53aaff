// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Fixed height 50; the SDK derives one.
   */
  public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, 50);
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, 50);
  }
}
