// Stand-in for Firebase Remote Config (Google's servers, not served here).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
  void remove();
}
