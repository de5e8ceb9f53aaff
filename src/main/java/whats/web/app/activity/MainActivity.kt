/*
 * The home screen. On creation it logs an analytics start event, inflates its view binding, checks
 * for updates and preloads an interstitial ad, then connects each dashboard tile and
 * bottom-navigation item to a target screen, usually through loadInterstitial so an ad can come
 * before the screen opens. The status saver tiles first ask for storage permissions through
 * Dexter. The cleaner tile depends on an intro flag and a session-expiry preference, and can offer
 * a rewarded ad that extends the session. Back press opens ExitRatingActivity instead of
 * finishing, and onActivityResult turns results from the update flow into toasts.
 */
package whats.web.app.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.SuperscriptSpan
import android.widget.Toast

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import dev.alam.google.admoblibs.nativead.RewardedAds

import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders.MAIN_ACTIVITY
import whats.web.app.R
import whats.web.app.databinding.ActivityMainBinding
import whats.web.app.multiclone.activity.BottomSheetDialog
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.recovery.activity.IntroActivity
import whats.web.app.recovery.activity.WhatsDeleteActivity
import whats.web.app.utils.DialogUtils
import whats.web.app.utils.SharedPrefUtils
import whats.web.app.utils.UpdateManager

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView and before any listener is attached; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Created on first access with this activity as its context, so it must not be read before the
     * activity is attached.
     */
    val pref:SharedPrefUtils by lazy { SharedPrefUtils(this) }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the startEvent call in onCreate, so the analytics helper gets both ends of this
        // screen's lifetime under the same MAIN_ACTIVITY tag.
        with(AnalyticsUtils) { exitEvent(this@MainActivity, MAIN_ACTIVITY) }
    }
    companion object{
        /**
         * The intent extra key that navigateStatusSaver uses to pass the business flag to
         * StatusSaverActivity.
         */
        val STATUS_OPTION = "STATUS_OPTION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(AnalyticsUtils) { startEvent(this@MainActivity, MAIN_ACTIVITY) }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UpdateManager(this).checkForUpdates()
        // Preloading here makes an interstitial more likely to be ready when a tile is tapped
        // later.
        GInterstitialAd.getInstance(this).preloadAd()
        setSupportActionBar(binding.mainContent.toolbar)
        supportActionBar?.title = "Web Scan"
        binding.mainContent.removeAd.setOnClickListener {
            // A user without a purchase is sent to SubscriptionActivity; otherwise only a toast is
            // shown. The !! throws if getInstance returns null.
            if (!SharedPrefUtils.getInstance(this)!!.purchased) {
                startActivity(Intent(this, SubscriptionActivity::class.java))
            }
            else Toast.makeText(this,"You're using pro version",Toast.LENGTH_SHORT).show()
        }

        val accountsLabel = SpannableString("Accounts+")
        // "Accounts+" has nine characters, so the range 8 to 9 covers only the trailing plus sign,
        // which becomes a superscript.
        accountsLabel.setSpan(SuperscriptSpan(), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.mainContent.tvMultiCloneBusiness.text =
            Html.fromHtml("<pre><h4><sup>+</sup></h4></pre>")

        // A null tint list lets the menu icons keep their own colours instead of being tinted by
        // the view.
        binding.bottomNavView.itemIconTintList = null
        binding.bottomNavView.setOnNavigationItemSelectedListener {
            when (it.itemId) {

                R.id.nav_share -> shareApp()
                R.id.nav_more_apps -> startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.account_link)) })
                R.id.nav_download -> startActivity(Intent(this,DownloadsActivity::class.java))
                R.id.nav_help -> startActivity(Intent(this,HelpActivity::class.java))
                R.id.nav_privacy -> startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.actual_link_for_privacy_policy)) })
            }
            // Returning true marks the tapped item as selected for every item id, including ids
            // the when block does not match.
            true
        }

        /** Ad shows up **/

        loadNativeAds(
            this@MainActivity,binding.mainContent.nativeAdContainer,
            binding.mainContent.adLoadingNotify, adLayout = R.layout.direct_chat_native_ad_layout,
            from=MAIN_ACTIVITY)

        binding.mainContent.whatsWebContainer.setOnClickListener {
            val intent=Intent(this,WhatsWebActivity::class.java)
            // When the preference is set, the policy screen opens instead of WhatsWebActivity;
            // otherwise the web screen opens directly.
            if(pref.showWebPrivacyActvity)
            {
                loadInterstitial(this@MainActivity, Intent(this,WhatsPolicyActivity::class.java), false, from = MAIN_ACTIVITY)
            }
            else{
                loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
            }
        }


        // This tile and the business tile below both go through navigateStatusSaver and differ
        // only in the boolean they pass.
        binding.mainContent.statusSaverContainer.setOnClickListener {
            navigateStatusSaver(false)
        }
        binding.mainContent.statusSaverBusinessContainer.setOnClickListener {
            navigateStatusSaver(true)
        }

        binding.mainContent.qrScanContainer.setOnClickListener {
            val intent= Intent(this, QrHistoryActivity::class.java)
            loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
        }


        binding.mainContent.directChatContainer.setOnClickListener {
            val intent= Intent(this, DirectChatActivity::class.java)
            loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
        }

        binding.mainContent.txtRepeatContainer.setOnClickListener {
                val intent= Intent(this, TextRepeaterActivity::class.java)
                loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
        }

        binding.mainContent.multiCloneBusinessCard.setOnClickListener {
            val intent= Intent(this, MultipleCloneActivity::class.java)
            loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
        }

        binding.mainContent.whatsCleanerContainer.setOnClickListener {

            // Until the w_intro flag is set, the tile opens IntroActivity in the else branch;
            // after that it follows the session logic.
            if (SharedPrefUtils(this).getBoolean("w_intro")) {
                // The listener callbacks below capture this local. onRewarded sets it and
                // onDismiss reads it, so it stays 0 if the ad is dismissed without a reward.
                var rewardedTimeInMillis = 0L
                // While the session is live the user reaches WhatsDeleteActivity after a plain
                // interstitial, with s_re set to false and no time extra.
                if(pref.isSessionLive){
                    val intent = Intent(this, WhatsDeleteActivity::class.java)
                    intent.putExtra("s_re",false)
                    AdHelper.showInterstitial(this@MainActivity,MAIN_ACTIVITY) {
                        startActivity(intent)
                    }
                }
                else{
                    // With no live session a bottom sheet is shown. Its first lambda loads a
                    // rewarded ad, and its second lambda does nothing.
                    BottomSheetDialog(this,{
                        RewardedAds(this).loadAdRewarded(object : RewardedAds.OnRewardedListener {
                            override fun onRewarded() {
                                Toast.makeText(
                                    this@MainActivity,
                                    "You earned rewards!",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // The session end is stored as an absolute timestamp, for example
                                // 1,000,000 ms now plus a 600,000 ms reward gives a sessionTime of
                                // 1,600,000.
                                rewardedTimeInMillis = DialogUtils.getRandomRewardTimeInMS()
                                pref.sessionTime = System.currentTimeMillis()+rewardedTimeInMillis
                            }

                            override fun onFailedToLoad() {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Unable to load ad",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            // Runs whether or not onRewarded fired, so WhatsDeleteActivity always
                            // gets s_re true, with a time of 0 when no reward was earned.
                            override fun onDismiss() {
                                val intent = Intent(this@MainActivity, WhatsDeleteActivity::class.java)
                                intent.putExtra("s_re",true)
                                intent.putExtra("time",rewardedTimeInMillis)
                                startActivity(intent)
                            }

                        })
                    },{
                    }).show(supportFragmentManager,"maindialog")
                }
            } else {
                    val intent= Intent(this@MainActivity, IntroActivity::class.java)
                    loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
            }

            }


    }

    private fun navigateStatusSaver(isBusiness:Boolean){

        // Both storage permissions are requested together, and Dexter reports the combined outcome
        // in one MultiplePermissionsReport.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        // When everything is granted, the status saver opens behind an
                        // interstitial and receives the business flag under STATUS_OPTION.
                        if (it.areAllPermissionsGranted()) {
                            val intent=Intent(this@MainActivity, StatusSaverActivity::class.java)
                            intent.putExtra(STATUS_OPTION,isBusiness)
                            loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)

                        }
                        else if (it.isAnyPermissionPermanentlyDenied()) {
                            // On Android 12 (S) and later, a permanent denial still opens the
                            // status saver; on older versions the user is sent to the settings
                            // dialog instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val intent=Intent(this@MainActivity, StatusSaverActivity::class.java)
                                intent.putExtra(STATUS_OPTION,isBusiness)
                                loadInterstitial(this@MainActivity,intent, false, from = MAIN_ACTIVITY)
                            } else {
                                showSettingsDialog()
                            }
                        }

                    } ?: {
                        val intent = Intent(this@MainActivity, StatusSaverActivity::class.java)
                        intent.putExtra(STATUS_OPTION, isBusiness)
                        loadInterstitial(this@MainActivity, intent, false, from = MAIN_ACTIVITY)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Passing control back to Dexter lets the system permission prompt go ahead
                    // without a custom rationale screen.
                    token?.continuePermissionRequest()
                }

            }).withErrorListener { }.check()
    }
    /**
     * Reached only when a storage permission is permanently denied below Android 12. The positive
     * button closes the dialog and opens this app's settings page.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        builder.show()
    }
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme Uri built from this app's package name makes the settings screen open
        // on this app's details.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // onActivityResult below has no branch for request code 101, so returning from settings
        // simply resumes this screen.
        startActivityForResult(intent, 101)
    }

    private fun shareApp() {
        // Any exception from building or starting the share chooser is caught and ignored, so a
        // failed share leaves the screen as it was.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "I'm using " + getString(R.string.app_name))
            // trimIndent strips the common leading whitespace and drops the blank first and last
            // lines of the literal before it is shared as plain text.
            val shareMsg = """
                
Try it NOW!

https://play.google.com/store/apps/details?id=whats.web.app
                
                
                """.trimIndent()
            intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            val chooser = Intent.createChooser(intent, "choose one")
            startActivity(chooser)
        } catch (e: Exception) {
        }
    }

// Handling back press for reviews
    override fun onBackPressed() {

        // super is not called, so back press never finishes this activity directly.
        // ExitRatingActivity opens in both branches, and its is_exit extra always equals
        // isRatingGiven.
        val pref = SharedPrefUtils.getInstance(this)
        if (!pref.isRatingGiven) {
            val intent = Intent(this, ExitRatingActivity::class.java)
            intent.putExtra("is_exit", false)
            startActivity(intent)
        } else {
            val intent = Intent(this, ExitRatingActivity::class.java)
            intent.putExtra("is_exit", true)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == RESULT_OK) {
            val hasBackPressedFlag = data?.getBooleanExtra("hasBackPressed", false) ?: false
            if (hasBackPressedFlag) {
                val pref = SharedPrefUtils.getInstance(this)
                val isRatingGiven = pref.isRatingGiven
            }
        }
        // Request code 100 maps RESULT_OK to an "updated" toast, RESULT_CANCELED to a "cancelled"
        // toast and code 1 (RESULT_FIRST_USER) to a "failed" toast; any other result code shows
        // nothing.
        if (100 == requestCode) {
            when (resultCode) {
                RESULT_OK -> Toast.makeText(
                    baseContext,
                    R.string.toast_updated,
                    Toast.LENGTH_SHORT
                ).show()

                RESULT_CANCELED -> Toast.makeText(
                    baseContext,
                    R.string.toast_cancelled,
                    Toast.LENGTH_SHORT
                ).show()

                1 -> Toast.makeText(
                    baseContext,
                    R.string.toast_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
