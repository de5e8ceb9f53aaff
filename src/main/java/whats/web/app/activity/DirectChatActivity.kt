/*
 * Opens a WhatsApp chat with any phone number. onCreate logs an analytics start event, requests
 * ads, and wires a send button. The button checks that the phone and message fields are filled,
 * builds an api.whatsapp.com send link and fires a VIEW intent if the WhatsApp package is found.
 * Both the up arrow and back route through an interstitial whose callback finishes the activity,
 * and onDestroy logs the matching exit event.
 */
package whats.web.app.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders
import whats.web.app.R
import whats.web.app.databinding.ActivityDirectChatBinding

class DirectChatActivity : BaseActivity() {
    private lateinit var binding: ActivityDirectChatBinding

    override fun onDestroy() {
        with(AnalyticsUtils) {
            exitEvent(
                this@DirectChatActivity,
                Placeholders.DIRECT_CHAT_ACTIVITY
            )
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(AnalyticsUtils) {
            startEvent(
                this@DirectChatActivity,
                Placeholders.DIRECT_CHAT_ACTIVITY
            )
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.direct_chat)
        }
        // Requested early because onBackPressed asks AdHelper for an interstitial on every exit.
        GInterstitialAd.getInstance(this).preloadAd()
        loadNativeAds(this,binding.nativeAdContainer,binding.adLoadingNotify,R.layout.direct_chat_native_ad_layout,Placeholders.DIRECT_CHAT_ACTIVITY)

        binding.btnSend.setOnClickListener {
            val countryCode = binding.ccp.selectedCountryCode
            val phoneNo = binding.editPhoneNo.text.toString()
            val message = binding.editMessage.text.toString()
            // The phone field is checked first, so at most one field error is shown per tap.
            if (phoneNo.isEmpty())
                binding.editPhoneNo.setError("Empty!")
            else if (message.isEmpty())
                binding.editMessage.setError("Empty!")
            else {
                if (isWhatsAppInstalled()) {
                    // The country code and number are joined with no separator, so code 91 and
                    // 9876543210 give phone=919876543210. Only the message is URI-encoded, so a
                    // space in it becomes %20.
                    val link =
                        "http://api.whatsapp.com/send?phone=$countryCode$phoneNo&text=${Uri.encode(message)}"
                    val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(sendIntent)
                } else
                    Toast.makeText(
                        this,
                        "Whats app not installed on your device",
                        Toast.LENGTH_SHORT
                    )
                        .show()
            }
        }
    }


    private fun isWhatsAppInstalled(): Boolean {
        return try {
            // The lookup is used only for its exception: NameNotFoundException means the package
            // is absent, and the returned info is discarded.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp: ")
        // Up delegates to onBackPressed so both exits share the interstitial-then-finish path.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only through finish in
        // onMoveNext.
        AdHelper.showInterstitial(this,Placeholders.DIRECT_CHAT_ACTIVITY,object : AdHelper.OnNextListener{
            override fun onMoveNext() {
                Log.d(TAG, "onMoveNext: ")
                finish()
            }

        })
        Log.d(TAG, "onBackPressed: ")


    }

}
