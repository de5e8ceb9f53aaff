/*
 * Runs a back-camera QR scanner. Once the camera provider is ready, bindPreview connects a
 * preview, an ML Kit analysis stream and a torch toggle to the activity lifecycle. Each decoded
 * result is handled on the UI thread: analysis is cleared, the camera is unbound, a result dialog
 * is shown, and the text is saved with a timestamp through HistoryViewModel. Closing the dialog
 * calls bindPreview again, so scanning, pausing and rebinding repeat in a cycle. The orientation
 * listener and the single-thread analysis executor are shared across binds and released in
 * onDestroy, and back and up navigation both go through an interstitial before finishing.
 */
package whats.web.app.activity

import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.common.util.concurrent.ListenableFuture
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityQrScannerBinding
import whats.web.app.db.History
import whats.web.app.db.HistoryViewModel
import whats.web.app.dialog.ScannerResultDialog
import whats.web.app.interfaces.ScanningResultListener
import whats.web.app.mlkit.MLKitBarcodeAnalyzer

class QrScannerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQrScannerBinding
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var historyViewModel: HistoryViewModel
    /**
     * Replaced on every bindPreview call. It is kept in a field so the old listener can be
     * disabled before a rebind and the last one in onDestroy.
     */
    var orientationEventListener: OrientationEventListener?= null
    /**
     * Follows the torch state that the camera reports, not the last click, and the flash button
     * toggles against it.
     */
    private var flashEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.QR_SCANNER_ACTIVITY)
        binding = ActivityQrScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        GInterstitialAd.getInstance(this).preloadAd()
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        GInterstitialAd.getInstance(this).preloadAd()
        // The provider arrives asynchronously. Its listener runs on the main executor so
        // bindPreview can touch views and bind to this lifecycle.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // One thread serves every analyzer set in bindPreview, so frames are analyzed one at a
        // time; it is shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
        try {
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            }, ContextCompat.getMainExecutor(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun bindPreview(cameraProvider : ProcessCameraProvider?) {
        if (isDestroyed || isFinishing) {
            // Activity is gone, nothing to bind
            return
        }
        // Clears earlier use cases so a rebind after a scan starts fresh. The safe call does
        // nothing when the provider is null.
        cameraProvider?.unbindAll()
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so results follow
        // the newest image. The target size is read from the preview view's current width and
        // height.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.cameraPreview.getWidth(),
                binding.cameraPreview.getHeight()))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // A rebind after a scan replaces the listener, so the previous one is turned off first.
        orientationEventListener?.disable()
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Maps device degrees to a display rotation. For example, 100 falls in 45..134 and
                // gives ROTATION_270, while 315..359, 0..44 and the -1 reported for an unknown
                // orientation all give ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                imageAnalysis.setTargetRotation(rotation)
            }
        }
        try {
            orientationEventListener?.enable()
        }catch (e : Exception){
            e.printStackTrace()
        }

        // The analyzer runs on cameraExecutor, so onScanned is not on the main thread, which is
        // why the body is posted with runOnUiThread.
        imageAnalysis.setAnalyzer(cameraExecutor, MLKitBarcodeAnalyzer(object : ScanningResultListener {
            override fun onScanned(result: String) {
                runOnUiThread {
                    // Clearing the analyzer and unbinding stop further frames, so one code gives
                    // one dialog and one history row until the dialog callback calls bindPreview
                    // again.
                    imageAnalysis.clearAnalyzer()
                    cameraProvider?.unbindAll()
                    try {
                        ScannerResultDialog.newInstance(result) {
                            bindPreview(cameraProvider)
                        }
                            .show(supportFragmentManager, "ScannerResultDialog")
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                    // Stored as a localized medium date-time string, so its format follows the
                    // device locale. This step runs even when showing the dialog threw.
                    val time = LocalDateTime.now()
                        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM))
                    historyViewModel.insert(
                        History(
                            scannedResult = result,
                            scannedTime = time
                        )
                    )
                }
            }
        }))

        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        // bindToLifecycle ties the camera to this activity so it stops and resumes with it; camera
        // is null when the provider is null.
        val camera = cameraProvider?.bindToLifecycle(this,
            cameraSelector,
            imageAnalysis,
            preview)
        // To inform the user if flash is available
        val isFlashAvailable = camera?.cameraInfo?.hasFlashUnit()?:false
        if (isFlashAvailable) {
            binding.ivFlashControl.visibility = View.VISIBLE
            binding.ivFlashControl.setOnClickListener {
                // The torch observer below updates flashEnabled, so the icon changes only after
                // the camera reports the new state.
                camera!!.cameraControl.enableTorch(!flashEnabled)
            }
            camera!!.cameraInfo.torchState.observe(this) { state: Int? ->
                if (state != null) {
                    // TorchState.ON is the torch-on state; any other non-null value is shown as
                    // off.
                    if (state == TorchState.ON) {
                        flashEnabled = true
                        binding.ivFlashControl.setImageResource(R.drawable.ic_round_flash_on)
                    } else {
                        flashEnabled = false
                        binding.ivFlashControl.setImageResource(R.drawable.ic_round_flash_off)
                    }
                }
            }
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through onBackPressed so it shows the same interstitial.
        onBackPressed()
        return true
    }
    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.QR_SCANNER_ACTIVITY)
        super.onDestroy()
        // Stops the analysis thread that all binds share.
        cameraExecutor.shutdown()
        try {
            orientationEventListener?.disable()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The activity finishes only when AdHelper calls onMoveNext.
        AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.QR_SCANNER_ACTIVITY, object : AdHelper.OnNextListener{
            override fun onMoveNext() {
                finish()
            }
        })
    }

}
