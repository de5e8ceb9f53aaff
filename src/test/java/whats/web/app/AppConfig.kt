package whats.web.app

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment

/** The remote-config step of the app's start, for screens tested before the Application is in. */
object AppConfig {
    fun load() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.whats_app_css_default_values)
        RemoteAdsConfigUtils.getInstance(app).fetchRemoteAdsConfig(remoteConfig)
    }
}
