package whats.web.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The language the user picked: its stored name, and the app's locale set to its code. */
object LangUtil {
    /**
     * Renaming the file or key forgets the language every user already picked.
     */
    private const val PREFS = "Whatscan_LANG"
    private const val KEY = "language"

    fun saveLanguagePreference(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }

    /**
     * null when no language has been saved yet.
     */
    fun getSavedLanguage(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)

    /** Sets the locale of the app and of this screen to the language code, e.g. "es". */
    @Suppress("DEPRECATION")
    fun setLocale(activity: Activity, code: String) {
        val locale = Locale(code)
        // Changes the default for the whole process, including formatting.
        Locale.setDefault(locale)
        // Both resource sets are updated so that strings read through either context follow the
        // choice. Views already shown keep their text until the screen is recreated.
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
