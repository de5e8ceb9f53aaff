// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private static RequestConfiguration requestConfiguration;

  private MobileAds() {}

  public static void initialize(Context context) {}

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  /** Answers "no fill" to a load, on the main thread as the SDK does. */
  static void noFill(Runnable answer) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
  }

  static LoadAdError noFillError() {
    return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
  }
}
