/*
 * Holds the ads configuration that Gson parses from the Remote Config key ads_configuration, and
 * looks up entries for each activity by name. The parsed result lives in companion state shared by
 * every instance. fetchRemoteAdsConfig fills it from a supplied Remote Config object. A lookup
 * that finds no match reparses from the default Remote Config instance and searches once more.
 */
package whats.web.app

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class RemoteAdsConfigUtils(context: Context) {
    var context: Context
    init {
        this.context = context
    }
    /**
     * Reparses from the default FirebaseRemoteConfig instance and replaces the shared
     * configuration with whatever values that instance currently holds as active.
     */
    private fun initRemoteAdsConfig() {
        DebugLog("re","initRemoteAdsConfig")
        adsConfiguration = fetchRemoteJson()
    }
    /**
     * The supplied Remote Config should already have fetched and activated its values; the parsed
     * result replaces adsConfiguration for all callers.
     */
    fun fetchRemoteAdsConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        adsConfiguration = fetchRemoteJson(firebaseRemoteConfig)
    }

    private fun fetchRemoteJson(): AdsConfiguration {
        val remoteConfigString = FirebaseRemoteConfig.getInstance().getString("ads_configuration")
        return Gson().fromJson(remoteConfigString, AdsConfiguration::class.java)
    }
    private fun fetchRemoteJson(remoteConfig: FirebaseRemoteConfig): AdsConfiguration {
        val remoteConfigString = remoteConfig.getString("ads_configuration")
        DebugLog("remoteads",remoteConfigString)
        return Gson().fromJson(remoteConfigString, AdsConfiguration::class.java)
    }

    /**
     * Returns the first entry whose activity_name equals the argument exactly, or null. On a miss,
     * including when nothing has been loaded yet, it reparses once and repeats the search.
     */
    fun getAdsConfigForActivity(activityName: String): AdsConfig? {
        DebugLog("rem","activityName:"+activityName)
        var activityAdsConfig: AdsConfig? = null
        if (adsConfiguration?.activities != null)
            for (adsConfig in adsConfiguration?.activities!!) {
                if (adsConfig.activity_name == activityName) {
                    activityAdsConfig = adsConfig
                    break
                }
            }
        // Retry path: if the second search also misses, the method returns null without trying
        // again.
        if (activityAdsConfig == null) {
            initRemoteAdsConfig()
            if (adsConfiguration?.activities != null)
                for (adsConfig in adsConfiguration?.activities!!) {
                    if (adsConfig.activity_name == activityName) {
                        activityAdsConfig = adsConfig
                        break
                    }
                }
        }
        DebugLog("rem",""+activityAdsConfig)
        return activityAdsConfig
    }

    companion object {
        /**
         * Shared across instances, so a parse done through any instance is visible to all lookups.
         */
        var adsConfiguration: AdsConfiguration? = null
        var remoteAdsConfigUtils: RemoteAdsConfigUtils? = null

        /**
         * Synchronized so that concurrent first calls create a single instance; later calls ignore
         * their context argument and return that first instance.
         */
        @Synchronized
        fun getInstance(context: Context): RemoteAdsConfigUtils {
            if (remoteAdsConfigUtils == null) {
                remoteAdsConfigUtils = RemoteAdsConfigUtils(context)
            }
            return remoteAdsConfigUtils!!
        }
    }
}
