// Stand-in for Firebase Remote Config (Google's servers, not served here): holds the defaults
// parsed from the XML resource given to setDefaultsAsync and answers from them; a fetch completes
// at once with nothing new, as with no server. A system property "remoteconfig.KEY" stands for a
// value the server would send for KEY (e.g. -Dremoteconfig.wa_base_link=http://localhost:8080/).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> values = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig() {}

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Reads a defaults map: entries of key and value under the root element. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> defaults = new HashMap<>();
    try (XmlResourceParser parser =
        FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && tag != null) {
          // Keys are trimmed; values keep their whitespace.
          if (tag.equals("key")) key = parser.getText().trim();
          if (tag.equals("value")) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          // An entry without a key is dropped; one without a value gives the empty string.
          if (parser.getName().equals("entry") && key != null) {
            defaults.put(key, value == null ? "" : value);
            key = value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    values.putAll(defaults);
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
    return () -> {};
  }

  public String getString(String key) {
    String value = System.getProperty("remoteconfig." + key, values.get(key));
    return value == null ? "" : value;
  }
}
