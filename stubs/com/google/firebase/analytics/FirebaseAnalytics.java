// Stand-in for Firebase Analytics (Google's servers, not served here): events are logged locally.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.i("FirebaseAnalytics", name + " " + params);
  }

  public static final class Param {
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String SCREEN_NAME = "screen_name";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    private Param() {}
  }
}
