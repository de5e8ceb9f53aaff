package whats.web.app.interfaces

/** Told the text of each barcode the scanner reads. */
interface ScanningResultListener {
    fun onScanned(result: String)
}
