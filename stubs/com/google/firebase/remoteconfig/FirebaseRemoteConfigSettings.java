// Stand-in for Firebase Remote Config's settings (Google's servers, not served here).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
  private final long minimumFetchIntervalInSeconds;

  private FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
    this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
  }

  public long getMinimumFetchIntervalInSeconds() {
    return minimumFetchIntervalInSeconds;
  }

  public static final class Builder {
    private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

    public long getMinimumFetchIntervalInSeconds() {
      return minimumFetchIntervalInSeconds;
    }

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
    }
  }
}
