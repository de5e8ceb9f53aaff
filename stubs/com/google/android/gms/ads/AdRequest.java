// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through its load-error callback.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public Builder setHttpTimeoutMillis(int millis) {
      return this;
    }

    public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
