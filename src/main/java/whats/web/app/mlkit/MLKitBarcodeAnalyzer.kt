/*
 * Feeds camera frames to ML Kit's barcode scanner one at a time and passes the first decoded
 * barcode's raw text to the listener. Each frame is wrapped with its rotation and sent to the
 * scanner. isScanning stays set until the asynchronous success or failure callback clears it and
 * closes that frame.
 */
package whats.web.app.mlkit

import android.util.Log
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import whats.web.app.interfaces.ScanningResultListener

class MLKitBarcodeAnalyzer(private val listener: ScanningResultListener) : ImageAnalysis.Analyzer {

    private var isScanning: Boolean = false
    private val scanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        if (mediaImage != null && !isScanning) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            isScanning = true
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let {
                        Log.d("Barcode", it)
                        listener.onScanned(it)
                    }
                    isScanning = false
                    // The frame is closed only here, so its buffer stays alive while the scanner
                    // reads it.
                    imageProxy.close()
                }
                .addOnFailureListener {
                    isScanning = false
                    imageProxy.close()
                }
        }
    }
}
