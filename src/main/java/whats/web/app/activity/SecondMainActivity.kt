/*
 * Serves as the home screen: it sets up the toolbar, the navigation drawer, native and banner ads,
 * and one tap handler per feature tile, each starting a feature activity. Many tiles go through
 * loadInterstitial or AdHelper.showInterstitial first. The status saver and QR scanner first ask
 * for runtime permissions through Dexter, and fall back to a dialog that opens the app's settings
 * page. The cleaner tile is gated by an intro flag and by a session time kept in SharedPrefUtils,
 * which a rewarded ad extends. Analytics start in onCreate and end in onDestroy, and drawer
 * movement hides and shows the ads.
 */
package whats.web.app.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.net.Uri
import android.net.Uri.fromParts
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import dev.alam.google.admoblibs.nativead.RewardedAds

import whats.web.app.AdConsentUtils
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityMainSecondBinding
import whats.web.app.multiclone.activity.BottomSheetDialog
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.recovery.activity.IntroActivity
import whats.web.app.recovery.activity.WhatsDeleteActivity
import whats.web.app.utils.DialogUtils
import whats.web.app.utils.SharedPrefUtils
import whats.web.app.utils.UpdateManager

/**
 * Relies on BaseActivity for loadNativeAds and loadInterstitial, which the tile handlers call with
 * this activity as context.
 */
class SecondMainActivity : BaseActivity() {
    companion object {
        /**
         * Extra key under which the isBusiness flag travels to StatusSaverActivity, so a single
         * screen serves both the regular and the business status saver.
         */
        val STATUS_OPTION = "STATUS_OPTION"
    }

    /**
     * Assigned in onCreate before setContentView; every helper below reads it, so none of them may
     * run before onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityMainSecondBinding

    /**
     * Lazy, so the preferences object is built on first access, by which time the activity is
     * attached and usable as a context.
     */
    val pref: SharedPrefUtils by lazy { SharedPrefUtils(this) }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with AnalyticsUtils.exitEvent in onDestroy under the same placeholder, bracketing
        // this screen's lifetime.
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
        binding = ActivityMainSecondBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UpdateManager(this).checkForUpdates()

        // Starts loading an interstitial at screen creation, ahead of any tile tap that may want
        // to show one.
        GInterstitialAd.getInstance(this).preloadAd()

        val toolbar = binding.mainContent.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            title = "Web Scan"
        }

        // Draws attention to the web card with an endless pulse; see animateBtn for the timing.
        animateBtn(binding.mainContent.whatsWebCard)

        binding.mainContent.removeAd.setOnClickListener {

            // The !! throws if getInstance returns null; the purchased flag picks between opening
            // the subscription screen and only showing a toast.
            val appPrefUtils = SharedPrefUtils.getInstance(this)!!
            if (!appPrefUtils.purchased) {
                startActivity(
                    Intent(
                        this,
                        SubscriptionActivity::class.java
                    )
                )
            } else {
                Toast.makeText(this, "You're using pro version", Toast.LENGTH_SHORT).show()
            }


        }
        val text = "Accounts+"
        val spannableString = SpannableString(text)
        val superscriptSpan = SuperscriptSpan()
        // Index 8 to 9 of "Accounts+" (nine characters) covers just the trailing plus sign.
        spannableString.setSpan(superscriptSpan, 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The label is set from HTML markup that renders a superscript plus sign.
        binding.mainContent.tvMultiCloneBusiness.text =
            Html.fromHtml("<pre><h4><sup>+</sup></h4></pre>")

        setSupportActionBar(toolbar)
        // Links the toolbar's navigation icon to the drawer; the two strings are the open and
        // close descriptions the toggle announces.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        // Registering the toggle as a listener is what makes its icon follow the drawer as it
        // slides.
        binding.drawer.addDrawerListener(actionBarDrawerToggle)
        // A second listener runs alongside the toggle; only the opened and closed events matter
        // here, to hide the ads and bring them back.
        binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {


            }

            override fun onDrawerOpened(drawerView: View) {
                hideAdsOnDrawerOpen()
            }

            override fun onDrawerClosed(drawerView: View) {
                showAdsOnDrawerClose()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        // Matches the icon to the drawer's current open or closed state; it runs after the
        // listeners are attached.
        actionBarDrawerToggle.syncState()

        // The lambda returns true for every item, including ids not matched below, so the drawer
        // treats every tap as handled.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {


                R.id.nav_download -> {
                    startActivity(Intent(this, DownloadsActivity::class.java))
                }

                R.id.nav_help -> {
                    startActivity(Intent(this, HelpActivity::class.java))
                }
                R.id.nav_whatsweb -> {
                    startActivity(Intent(this, WhatsWebActivity::class.java))
                }
                R.id.nav_more_apps -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                getString(R.string.account_link)
                            )
                        )
                    )
                }

                R.id.nav_privacy -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.actual_link_for_privacy_policy))
                        )
                    )
                }
                // Shows the ad consent privacy options form for this activity.
                R.id.nav_ad_privacy -> {
                    AdConsentUtils.getInstance(this).showPrivacyOptionForm(this)
                }
                R.id.nav_share -> {
                    shareApp()
                }
                R.id.nav_feedback->{
                    startFeedback()
                }
                R.id.nav_qr_history -> {
                    startActivity(Intent(this, QrHistoryActivity::class.java))
                }
                R.id.nav_switch_lang -> {
                    startActivity(
                        Intent(
                            this,
                            LanguageSelectionActivity::class.java
                        ).putExtra("from_main", true)
                    )
                    // Finishing here removes the home screen, so Back from language selection does
                    // not return to it; the from_main extra tells that screen where it came from.
                    finish()
                }

            }
            true
        }
        // Fills the native ad container using the given layout and shows the loading indicator
        // view while the ad loads.
        loadNativeAds(
            this,
            binding.mainContent.nativeAdContainer,
            binding.mainContent.adLoadingNotify,
            R.layout.direct_chat_native_ad_layout,
            AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY
        )
        AdHelper.loadBanner(this, binding.bannerContainer , AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
        binding.mainContent.run {
            whatsWebContainer.setOnClickListener {
                startActivity(Intent(this@SecondMainActivity, WhatsWebActivity::class.java))
            }
            // The regular and the business status saver share one flow; only the boolean passed on
            // as STATUS_OPTION differs.
            statusSaverContainer.setOnClickListener {
                navigateStatusSaver(false)
            }
            statusSaverBusinessContainer.setOnClickListener {
                navigateStatusSaver(true)
            }
            qrScanContainer.setOnClickListener {
                navigateQrScanner()
            }
            qrGeneratorContainer.setOnClickListener {
                startActivity(Intent(this@SecondMainActivity, GenQRCodeActivity::class.java))
            }
            // Direct chat, text repeater and multi clone all go through loadInterstitial with the
            // same arguments, so an ad may come before the screen opens.
            directChatContainer.setOnClickListener {
                val intent = Intent(this@SecondMainActivity, DirectChatActivity::class.java)
                loadInterstitial(this@SecondMainActivity,intent,false,
                    AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
            }
            txtRepeatContainer.setOnClickListener {
                val intent = Intent(this@SecondMainActivity, TextRepeaterActivity::class.java)
                loadInterstitial(this@SecondMainActivity,intent,false,
                    AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
            }
            multiCloneBusinessCard.setOnClickListener {
                val intent = Intent(this@SecondMainActivity, MultipleCloneActivity::class.java)
                loadInterstitial(this@SecondMainActivity,intent,false,
                    AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
            }
            whatsCleanerContainer.setOnClickListener {
                // The w_intro flag decides the route: without it the user is sent to
                // IntroActivity, and with it the session check below applies.
                if (SharedPrefUtils(this@SecondMainActivity).getBoolean("w_intro")) {
                    // Captured by the rewarded listener; it stays 0 unless onRewarded runs first,
                    // so a dismissed ad without a reward passes time 0.
                    var rewardedTimeInMillis = 0L
                    // With a live session the cleaner opens after an interstitial, and s_re false
                    // marks that no reward was involved.
                    if (pref.isSessionLive) {
                        val intent = Intent(this@SecondMainActivity, WhatsDeleteActivity::class.java)
                        intent.putExtra("s_re", false)
                        AdHelper.showInterstitial(this@SecondMainActivity, AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY) {
                            this@SecondMainActivity.startActivity(intent)
                        }
                    } else {
                        // With no live session a bottom sheet appears; its first lambda loads a
                        // rewarded ad, and its second lambda does nothing.
                        BottomSheetDialog(this@SecondMainActivity, {
                            RewardedAds(this@SecondMainActivity).loadAdRewarded(object : RewardedAds.OnRewardedListener {
                                override fun onRewarded() {
                                    Toast.makeText(this@SecondMainActivity, "You earned rewards!", Toast.LENGTH_SHORT).show()
                                    // sessionTime is stored as an absolute expiry: if now is
                                    // 1,000,000 ms and the reward is 600,000 ms, the value saved
                                    // is 1,600,000.
                                    rewardedTimeInMillis = DialogUtils.getRandomRewardTimeInMS()
                                    pref.sessionTime = System.currentTimeMillis() + rewardedTimeInMillis
                                }

                                override fun onFailedToLoad() {
                                    Toast.makeText(this@SecondMainActivity, "Unable to load ad", Toast.LENGTH_SHORT).show()
                                }

                                // Runs after the ad closes whether or not a reward was earned;
                                // s_re true and the time extra go to the cleaner screen.
                                override fun onDismiss() {


                                    val intent = Intent(this@SecondMainActivity, WhatsDeleteActivity::class.java)
                                    intent.putExtra("s_re", true)
                                    intent.putExtra("time", rewardedTimeInMillis)
                                    startActivity(intent)

                                }
                            })
                        }) {

                        }.show(supportFragmentManager, "maindialog")
                    }
                } else {
                    // First use: the intro is shown, possibly after an interstitial.
                    val intent = Intent(this@SecondMainActivity, IntroActivity::class.java)
                    loadInterstitial(this@SecondMainActivity,intent,false,
                        AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
                }
            }
        }


        // Runs after all handlers are set; it only flags the subtitle views so that they scroll.
        setupMarquee()


        binding.mainContent.tvFeedback.setOnClickListener {
            startFeedback()
        }
    }

    private fun startFeedback() {
        startActivity(Intent(this, FeedbackActivity::class.java))

    }



    /**
     * A TextView set to marquee ellipsizing scrolls only while it is selected, so each subtitle is
     * marked as selected.
     */
    fun setupMarquee(){
        binding.mainContent.run {
            subtitleStatusSaver.isSelected = true
            subtitleWhatsCleaner.isSelected = true
            subtitleMultiAccounts.isSelected = true
            subtitleBusinessSaver.isSelected = true
            subtitleWhatsweb.isSelected = true
            tvMulticlonse.isSelected = true
            tvStatusSaverBusiness.isSelected  = true

        }
    }

    /**
     * With one value per property, the animator goes from the current scale to 0.8 over 2000 ms
     * and then back. REVERSE and INFINITE keep it going until the view is gone, and nothing in
     * this class cancels it.
     */
    private fun animateBtn(view: View) {

        val pulse = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 0.8f),
            PropertyValuesHolder.ofFloat("scaleY", 0.8f)
        )
        pulse.duration = 2000

        pulse.repeatMode = ObjectAnimator.REVERSE
        pulse.repeatCount = ObjectAnimator.INFINITE
        pulse.start()
    }

    /**
     * INVISIBLE keeps the views' layout space, so the screen content does not jump while the
     * drawer is open.
     */
    fun hideAdsOnDrawerOpen(){
        binding.mainContent.nativeCard.setVisibility(View.INVISIBLE)
        binding.bannerContainer.setVisibility(View.INVISIBLE)
    }
    /**
     * Undoes hideAdsOnDrawerOpen when the drawer closes.
     */
    fun showAdsOnDrawerClose(){
        binding.mainContent.nativeCard.setVisibility(View.VISIBLE)
        binding.bannerContainer.setVisibility(View.VISIBLE)
    }

    /**
     * Asks for both storage permissions in one request; the listener receives one combined report
     * for the pair.
     */
    private fun navigateStatusSaver(isBusiness: Boolean) {
        Dexter.withContext(this).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // A null report does nothing.
                report?.run {

                    // If a permission is denied but not permanently, nothing happens, and the user
                    // can tap the tile again to be asked again.
                    if (areAllPermissionsGranted()) {

                        val intent = Intent(this@SecondMainActivity, StatusSaverActivity::class.java)
                        intent.putExtra(STATUS_OPTION, isBusiness)
                        loadInterstitial(this@SecondMainActivity, intent, false,
                            AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
                    } else if (isAnyPermissionPermanentlyDenied()) {
                        // On Android 12+ the status saver is opened even without these permissions
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){

                            val intent = Intent(this@SecondMainActivity, StatusSaverActivity::class.java)
                            intent.putExtra(STATUS_OPTION, isBusiness)
                            loadInterstitial(this@SecondMainActivity, intent, false,
                                AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
                        }
                        else{
                            // Below Android 12 a permanent denial leaves only the settings page as
                            // a way to grant access.
                            showSettingsDialog()
                        }
                    }

                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continuing the request without a custom rationale lets the system permission
                // dialog appear again.
                token?.continuePermissionRequest()
            }


        }).withErrorListener { }.check()
    }

    /**
     * Camera access is checked each time the scanner tile is tapped, and the scanner opens only
     * once it is granted.
     */
    private fun navigateQrScanner() {
        Dexter.withContext(this).withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    startActivity(Intent(this@SecondMainActivity, QrScannerActivity::class.java))
                }

                // A temporary denial is ignored; only a permanent one leads to the settings
                // dialog.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (response.isPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Both buttons close the dialog; only the positive one then opens the app settings page.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        // This action, with a package: URI built from this app's package name, opens this app's
        // own details page in system settings.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = fromParts("package", packageName, null)
        intent.data = uri
        // Request code 101 has no branch in onActivityResult, so coming back from settings
        // triggers nothing here.
        startActivityForResult(intent, 101)
    }

    private fun shareApp() {
        // Any exception from building or starting the chooser is caught and ignored, so a failed
        // share does not crash the screen.
        try {
            val shareIntent = Intent(ACTION_SEND)

            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "I'm using " + getString(R.string.app_name))
            // trimIndent drops the leading empty line and the trailing blank line of the literal
            // before it is placed in the share text.
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "\n                \nTry it NOW!\n\nhttps://play.google.com/store/apps/details?id=whats.web.app\n                \n                \n                ".trimIndent()
            )
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
        }
    }

    /**
     * Whatever the rating flag holds, Back opens ExitRatingActivity with is_exit set and finishes
     * this screen.
     */
    override fun onBackPressed() {
        if (!SharedPrefUtils.getInstance(this).isRatingGiven) {
            val intent = Intent(this, ExitRatingActivity::class.java)
            intent.putExtra("is_exit", true)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, ExitRatingActivity::class.java)
            intent.putExtra("is_exit", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == RESULT_OK && data?.getBooleanExtra(
                "hasBackPressed", false
            ) == true
        ) {
            if (!SharedPrefUtils.getInstance(this).isRatingGiven) {
            }
        }
        // result of the in-app update flow
        if (100 == requestCode) {
            // Each update result maps to a toast; a result code other than the three listed shows
            // nothing.
            when (resultCode) {
                RESULT_OK -> Toast.makeText(
                    this@SecondMainActivity.baseContext,
                    R.string.toast_updated,
                    Toast.LENGTH_SHORT
                ).show()

                RESULT_CANCELED -> Toast.makeText(
                    this@SecondMainActivity.baseContext,
                    R.string.toast_cancelled,
                    Toast.LENGTH_SHORT
                ).show()

                // Result code 1 is shown as a failed update.
                1 -> Toast.makeText(
                    this@SecondMainActivity.baseContext,
                    R.string.toast_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
            super.onActivityResult(requestCode, resultCode, data)
        }

    }
    /**
     * The exit event is logged before super.onDestroy, while the activity can still serve as the
     * context.
     */
    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.SECOND_MAIN_ACTIVITY)
        super.onDestroy()
    }
}
