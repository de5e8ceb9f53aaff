/*
 * Shows a repeated text and lets the user share it through a chooser or copy it to the clipboard.
 * The text comes from the REPEATED_TEXT extra or, failing that, from
 * TextRepeaterActivity.builtText. Both buttons capture that one value as it was when onCreate ran.
 * A native ad is requested into the layout's container, back and up navigation show an
 * interstitial before the activity finishes, and analytics start and exit events mark the start
 * and end of its life.
 */
package whats.web.app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityRepeatedTextBinding
import whats.web.app.utils.SharedPrefUtils

class RepeatedTextActivity : BaseActivity() {
    private lateinit var binding: ActivityRepeatedTextBinding
    private lateinit var sharedPrefUtils: SharedPrefUtils
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the startEvent call in onCreate.
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.REPEATED_TEXT_ACTIVITY)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.REPEATED_TEXT_ACTIVITY)

        binding = ActivityRepeatedTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Repeated Text"

        sharedPrefUtils = SharedPrefUtils.getInstance(this)

        // With no extra, the text TextRepeaterActivity built is shown; with neither, the view is
        // blank and share and copy pass null text.
        val repeatedTxt = intent.getStringExtra(TextRepeaterActivity.REPEATED_TEXT) ?: TextRepeaterActivity.builtText
        binding.tvRepeatedTxt.text = repeatedTxt
        binding.btnShare.setOnClickListener {
            // ACTION_SEND with text/plain offers the text to any app that accepts plain text, and
            // createChooser makes the user pick a target each time.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, repeatedTxt)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "share")
            startActivity(shareIntent)
        }
        binding.btnCopy.setOnClickListener {
            // getSystemService can return null, and in that case the safe call below skips setting
            // the clip while the toast still appears.
            val clipboard: ClipboardManager? = ContextCompat.getSystemService(this, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("label", repeatedTxt)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        showAd()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up arrow through the same interstitial path as the back button.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // finish runs only from onMoveNext, after AdHelper is done with the interstitial.
        AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.REPEATED_TEXT_ACTIVITY, object : AdHelper.OnNextListener{
            override fun onMoveNext() {
                finish()
            }
        })
    }

    private fun showAd() {
          // Passes the ad container, the loading indicator, the native ad layout and this screen's
          // analytics placeholder to loadNativeAds.
          loadNativeAds(
              this@RepeatedTextActivity,
              binding.nativeAdContainer,
              binding.adLoadingNotify,
              R.layout.direct_chat_native_ad_layout,
              AnalyticsUtils.Placeholders.REPEATED_TEXT_ACTIVITY
          )
    }
}
