// Stand-in for Firebase Cloud Messaging's message (Google's servers, not served here): holds the
// data map it was built with.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data;

  /**
   * Takes a map, unlike the SDK, whose constructor takes a Bundle.
   */
  public RemoteMessage(Map<String, String> data) {
    this.data = new HashMap<>(data);
  }

  public Map<String, String> getData() {
    return data;
  }
}
