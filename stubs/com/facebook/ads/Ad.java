// Stand-in for the Audience Network SDK (an ad service, not served here): no ad is ever served;
// every load answers "no fill" through the listener's onError.
package com.facebook.ads;

public interface Ad {
  String getPlacementId();
}
