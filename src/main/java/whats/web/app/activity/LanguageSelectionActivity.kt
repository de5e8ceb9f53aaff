/*
 * Language picker that lists twenty country entries sorted by name, moves the entry matching the
 * saved preference to the top and highlights it. The adapter callback saves a chosen entry's
 * country name through LangUtil. The Select button, also reachable from the menu item, reads that
 * saved name back, applies the matching entry's langCode as the locale, marks the language as
 * selected and opens SecondMainActivity. Analytics start and exit events bracket the activity's
 * lifetime, and a native ad is loaded into the layout.
 */
package whats.web.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.LangUtil
import whats.web.app.R
import whats.web.app.adapter.LanguageAdapter
import whats.web.app.databinding.ActivityLanguageSelectionBinding
import whats.web.app.model.LanguageData
import whats.web.app.utils.SharedPrefUtils

class LanguageSelectionActivity : AppCompatActivity(){

    /**
     * Read from the from_main intent extra in onCreate; on back it makes the activity open
     * SecondMainActivity instead of only using the default handling.
     */
    var fromMain: Boolean = false
    /**
     * Inflated lazily, and first accessed by the setContentView call in onCreate.
     */
    val binding: ActivityLanguageSelectionBinding by lazy {
        ActivityLanguageSelectionBinding.inflate(layoutInflater)
    }
    lateinit var languageAdapter: LanguageAdapter

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.LANGUAGE_SELECTION_ACT)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        AdHelper.initInterstitialPreload(this)
        setContentView(binding.main)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.LANGUAGE_SELECTION_ACT)
        intent?.let {
            fromMain = it.getBooleanExtra("from_main", false)
        }
        AdHelper.loadNativeAds(this, binding.nativeAdFramelayout, binding.adLoadingtxt, R.layout.native_banner_layout_one, AnalyticsUtils.Placeholders.LANGUAGE_SELECTION_ACT)
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise place content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val list = getList()

        binding.langRv.layoutManager = LinearLayoutManager(this)
        // The callback stores the entry's country name, not its langCode, as the preference, and
        // the Select handler later maps that name back to an entry.
        languageAdapter = LanguageAdapter(list) { lang ->
            LangUtil.saveLanguagePreference(this, lang.name)
        }
        // The saved language preference
        val currentAppLang = LangUtil.getSavedLanguage(this)

        // The index of the saved language (-1 if none matches)
        val savedIndex = list.indexOfFirst { it.name == currentAppLang }
        // This is -1 when no saved name matches; that -1 is passed unchanged to updateSelected, and
        // the delayed scroll goes to the top instead.
        var defaultPosition = savedIndex

        if (savedIndex != -1) {
            // Move the matched item to the very first position in the UI
            val item = list.removeAt(defaultPosition)
            list.add(0, item)
            defaultPosition = 0
        }

        // Highlight the saved language in the adapter
        languageAdapter.updateSelected(defaultPosition)

        // The Select button
        binding.btnSelectLanguage.setOnClickListener {
            // The preference is read when the button is clicked, so it reflects the last tapped
            // row. With none ever saved, no entry matches.
            val savedLanguage = findLangcode(
                list,
                LangUtil.getSavedLanguage(this) ?: ""
            )
            savedLanguage?.let { language ->
                LangUtil.setLocale(this, language.langCode)
            }
            // The flag is set even when no entry matched and no locale was applied.
            SharedPrefUtils.getInstance(this).isLanguageSelected = true
            if (fromMain) {
                startActivity(Intent(this, SecondMainActivity::class.java))
                finish()
            } else {
                startActivity(
                    Intent(this, SecondMainActivity::class.java)
                )
            }
            finish()
        }
        binding.langRv.adapter = languageAdapter
        // The scroll runs one second later on the looper of the thread that called onCreate.
        // defaultPosition is either 0 or -1 by this point, so the scroll target is position 0 in
        // every case.
        Handler().postDelayed({ binding.langRv.smoothScrollToPosition(defaultPosition.coerceAtLeast(0)) }, 1000)
    }

    private fun findLangcode(
        languages: ArrayList<LanguageData>,
        savedLanguage: String
    ): LanguageData? {
        // Matching is by name rather than langCode because the adapter saves names, and several
        // names share one code.
        return languages.firstOrNull { it.name == savedLanguage }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_lang, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_select_lang -> {
                // Sends the menu action through the Select button's listener so both use one code
                // path.
                binding.btnSelectLanguage.performClick()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }


    override fun onBackPressed() {
        // With fromMain, SecondMainActivity is started and this activity is finished before the
        // default back handling runs.
        if (fromMain) {
            val intent = Intent(this, SecondMainActivity::class.java)
            startActivity(intent)
            finish()
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Entries share codes: five use ar, two en, six es, five ru. Sorting by name puts Argentina
     * first and United States last. An ArrayList is returned because onCreate reorders it in
     * place.
     */
    fun getList(): ArrayList<LanguageData> {
        val rawList = listOf(
            LanguageData("United Arab Emirates", "ar", "🇦🇪"),
            LanguageData("Saudi Arabia", "ar", "🇸🇦"),
            LanguageData("Egypt", "ar", "🇪🇬"),
            LanguageData("Jordan", "ar", "🇯🇴"),
            LanguageData("Lebanon", "ar", "🇱🇧"),
            LanguageData("United Kingdom", "en", "🇬🇧"),
            LanguageData("United States", "en", "🇺🇸"),
            LanguageData("Indonesia", "id", "🇮🇩"),
            LanguageData("Portugal", "pt", "🇵🇹"),
            LanguageData("Spain", "es", "🇪🇸"),
            LanguageData("Mexico", "es", "🇲🇽"),
            LanguageData("Colombia", "es", "🇨🇴"),
            LanguageData("Peru", "es", "🇵🇪"),
            LanguageData("Argentina", "es", "🇦🇷"),
            LanguageData("Chile", "es", "🇨🇱"),
            LanguageData("Russia", "ru", "🇷🇺"),
            LanguageData("Belarus", "ru", "🇧🇾"),
            LanguageData("Moldova", "ru", "🇲🇩"),
            LanguageData("Kazakhstan", "ru", "🇰🇿"),
            LanguageData("Mongolia", "ru", "🇲🇳")
        )
        val sortedList = rawList.sortedBy { it.name }
        return ArrayList(sortedList)
    }

}
