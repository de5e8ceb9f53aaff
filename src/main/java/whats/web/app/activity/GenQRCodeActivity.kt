package whats.web.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityGenQrcodeBinding
import java.io.File

/**
 * Makes the QR code of the typed text, then saves it to the app's pictures folder or shares it as
 * an image.
 */
class GenQRCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityGenQrcodeBinding
    private var qrBitmap: Bitmap? = null

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.QR_GENERATOR_ACTIVITY)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.QR_GENERATOR_ACTIVITY)
        binding = ActivityGenQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.qr_generator)

        binding.buttonAction.setOnClickListener { generate() }
        // Save and share do nothing until a code has been generated.
        binding.save.setOnClickListener { qrBitmap?.let { save(it) } }
        // Each share writes a new file first, then shares that file.
        binding.shareImg.setOnClickListener { qrBitmap?.let { share(save(it)) } }
        loadNativeAds(this, binding.nativeAdContainer, binding.adLoadingNotify,
            R.layout.banner_announce_native_layout, AnalyticsUtils.Placeholders.QR_GENERATOR_ACTIVITY)
    }

    private fun generate() {
        val text = binding.inputEditTextQR.text.toString()
        if (text.isBlank()) {
            Toast.makeText(this, R.string.write_text_for_qr, Toast.LENGTH_SHORT).show()
            return
        }
        binding.pbqr.visibility = View.VISIBLE
        // 512 by 512 pixels. The writer scales the modules to fill this size.
        val size = 512
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // The index runs row by row, so x = it % size and y = it / size. For example, index 513 is
        // x 1, y 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        qrBitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        binding.imgQRcode.setImageBitmap(qrBitmap)
        binding.pbqr.visibility = View.GONE
        binding.contraiGenerated.visibility = View.VISIBLE
    }

    private fun save(bitmap: Bitmap): File {
        // The app's own pictures folder needs no storage permission. The millisecond name makes
        // each save a new file.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "QR_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(this, getString(R.string.qr_saved, file.absolutePath), Toast.LENGTH_SHORT).show()
        return file
    }

    private fun share(file: File) {
        // The authority must match a provider declared as "<package>.provider", and its paths must
        // cover this folder.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Back goes through the interstitial, and the screen finishes only in its callback.
        AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.QR_GENERATOR_ACTIVITY) { finish() }
    }
}
