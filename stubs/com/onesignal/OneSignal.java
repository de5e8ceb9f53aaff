// Stand-in for the OneSignal push service (its servers, not served here): keeps what it is given.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
  private static Context context;
  private static String appId;

  private OneSignal() {}

  public static void initWithContext(Context context) {
    OneSignal.context = context.getApplicationContext();
  }

  public static void setAppId(String appId) {
    OneSignal.appId = appId;
  }

  public static String getAppId() {
    return appId;
  }
}
