// Stand-in for Firebase Remote Config (Google's servers, not served here): with no server, no
// update ever arrives.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
  void onUpdate(ConfigUpdate configUpdate);

  void onError(FirebaseRemoteConfigException error);
}
