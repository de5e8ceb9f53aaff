package whats.web.app

/**
 * The remote "ads_configuration" JSON: per screen (its AnalyticsUtils.Placeholders name), whether
 * ads show there.
 */
data class AdsConfiguration(var activities: List<AdsConfig>? = null)

/**
 * show_ads defaults to true when an instance is built without it.
 */
data class AdsConfig(var activity_name: String = "", var show_ads: Boolean = true)
