/*
 * Shows the saved QR scan history as a list, with a popup menu per entry to search the web for it,
 * delete it or share it, plus buttons to scan a new code or generate one. onCreate sets up the
 * list, buttons, pulsing button animation and ads, but the adapter is attached to the list only
 * once onResume's observer of the view model's history data first fires. Deletion goes through the
 * view model, not the adapter, so what is shown follows the observed data. Leaving by back, up or
 * the generate button is routed through AdHelper's interstitial, and analytics start and exit
 * events bracket onCreate and onDestroy.
 */
package whats.web.app.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.adapter.HistoryAdapter
import whats.web.app.databinding.ActivityQrHistoryBinding
import whats.web.app.db.HistoryViewModel
import androidx.lifecycle.ViewModelProvider

class QrHistoryActivity : BaseActivity() {


    private lateinit var binding: ActivityQrHistoryBinding
    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Sends the exit event that pairs with the start event logged in onCreate, before the activity
     * is torn down.
     */
    override fun onDestroy() {
        with(AnalyticsUtils) {
            exitEvent(this@QrHistoryActivity, AnalyticsUtils.Placeholders.QR_HISTORY_ACTIVITY)
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(AnalyticsUtils) {
            startEvent(this@QrHistoryActivity, AnalyticsUtils.Placeholders.QR_HISTORY_ACTIVITY)
        }

        binding = ActivityQrHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "QR Scanner"

        // Starts loading an interstitial early, before the generate button or a back press can ask
        // for one.
        GInterstitialAd.getInstance(this).preloadAd()

        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]

        binding.historyRecyclerview.layoutManager = LinearLayoutManager(this)

        binding.historyRecyclerview.setHasFixedSize(true)
        binding.historyRecyclerview.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        binding.btnScanQr.setOnClickListener {
            navigateQrScanner()
        }

        // The adapter is built here but not yet attached; onResume's observer sets it on the
        // RecyclerView. The callback passes the entry text, the row view to anchor the menu on,
        // and its position.
        historyAdapter = HistoryAdapter { historyData, anchor, position ->
            openPopupMenu(historyData, anchor, position)
        }
        animateBtn(binding.btnScanQr)
        animateBtn(binding.btnGenQr)

        loadNativeAds(
            this,
            binding.nativeAdContainer,
            binding.adLoadingNotify,
            R.layout.banner_announce_native_layout,
            AnalyticsUtils.Placeholders.QR_HISTORY_ACTIVITY
        )

        binding.btnGenQr.setOnClickListener {
            AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.QR_HISTORY_ACTIVITY
            ) {
                startActivity(Intent(this, GenQRCodeActivity::class.java))
            }
        }

    }

    /**
     * Search and share use the entry's text directly, while delete looks up the stored record by
     * adapter position so the view model receives the record itself.
     */
    private fun openPopupMenu(historyData: String, anchor: View, position: Int) {
        val menu = PopupMenu(this, anchor)
        menu.inflate(R.menu.hitory_option_menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_search -> {
                    try {
                        // Uri.encode escapes the text so it stays one query value, e.g. "a b&c"
                        // becomes "a%20b%26c" and the "&" cannot split the query.
                        val url = "https://www.google.com/search?q=" + Uri.encode(historyData)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
                    }

                }

                R.id.item_delete -> {
                    historyViewModel.delete(historyAdapter.getHistoryAt(position))
                }

                R.id.item_share -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, historyData)
                    startActivity(Intent.createChooser(shareIntent, "share"))
                }
            }
            false
        }
        menu.show()
    }

    private fun navigateQrScanner() {
        // Opens the scanner only after camera permission is granted. A permanent denial leads to
        // the settings dialog, and any other denial silently does nothing.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    startActivity(Intent(this@QrHistoryActivity, QrScannerActivity::class.java))
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (response.isPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Lets the system permission prompt show again without a custom rationale
                    // screen first.
                    token.continuePermissionRequest()
                }
            }).check()


    }

    /**
     * Offers a path to the app's settings page, since after a permanent denial the permission can
     * no longer be requested in-app.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:" URI for this app so the settings screen opens on its own details
        // page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Routes the toolbar up arrow through the same ad-gated back handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
            // super.onBackPressed is not called; the activity closes only when AdHelper calls
            // onMoveNext, so the back press waits on the ad flow.
            AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.QR_HISTORY_ACTIVITY,
                object : AdHelper.OnNextListener {
                    override fun onMoveNext() {
                        Log.d(TAG, "onMoveNext: ")
                        finish()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // On each emission, an empty list shows the hint text, and the adapter receives the whole
        // list and is set on the RecyclerView again.
        historyViewModel.getHistoryData().observe(this) { historyData ->
            if (historyData.isEmpty()) {
                binding.tvScanData.visibility = View.VISIBLE
            } else {
                binding.tvScanData.visibility = View.GONE
            }
            historyAdapter.addHistoryData(historyData)
            binding.historyRecyclerview.adapter = historyAdapter
        }
    }

    /**
     * Scales the view from full size to 0.8 over 1.5 seconds, then reverses, repeating forever to
     * make the button pulse.
     */
    private fun animateBtn(btn: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            btn,
            PropertyValuesHolder.ofFloat("scaleX", 0.8f),
            PropertyValuesHolder.ofFloat("scaleY", 0.8f)
        ).apply {
            duration = 1500
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

}
