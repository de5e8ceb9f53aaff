package whats.web.app.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import whats.web.app.R
import whats.web.app.db.History
import whats.web.app.db.HistoryViewModel
import whats.web.app.host.FreshState
import whats.web.app.host.PermissionDialog
import whats.web.app.dialog.ScannerResultDialog
import java.io.File
import java.time.Duration
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FreshState.reset()
    }

    @After
    fun noCamera() {
        // The frame path is passed through a system property, which outlives the test unless it is
        // cleared.
        System.clearProperty("camera.frame")
    }

    /** Lets the app run (main looper and its background threads) until [done] or [ms] pass. */
    private fun runUntil(ms: Long = 5000, done: () -> Boolean): Boolean {
        // Both kinds of time must pass: looper time for posted work, and real time for background
        // threads while this thread sleeps.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checked once more so that a success on the final tick still counts.
        return done()
    }

    private fun qrImage(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // matrix[x, y] takes the column first, so it % 300 is x and it / 300 is y, which matches
        // the row-major order of pixels.
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888)
    }

    private fun frameFile(bitmap: Bitmap): File {
        val file = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // Decoding with the same library shows the saved image is a readable code, not just that a
        // file exists.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun history(): List<History> {
        var list: List<History>? = null
        // observeForever needs no lifecycle owner; the first value delivered is the stored list.
        HistoryViewModel(app).getHistoryData().observeForever { list = it }
        runUntil { list != null }
        return list!!
    }

    @Test
    fun scannedCodeIsShownCopiedAndStored() {
        // Camera permission is granted up front so the scanner starts without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("camera.frame", frameFile(qrImage("https://example.org/qr")).path)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // An accelerometer is registered so the screen can attach its orientation listener; the
        // listener count is checked after dismissal.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val activity = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        val flash = activity.findViewById<ImageView>(R.id.iv_flash_control)!!
        assertEquals(View.VISIBLE, flash.visibility)
        flash.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ic_round_flash_on, shadowOf(flash.drawable).createdFromResId)

        // The result dialog appears only after a frame has been decoded off the main thread.
        assertTrue(runUntil { activity.supportFragmentManager.findFragmentByTag("ScannerResultDialog") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("ScannerResultDialog") as ScannerResultDialog
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("https://example.org/qr", view.findViewById<EditText>(R.id.edt_result)!!.text.toString())
        System.clearProperty("camera.frame") // the code leaves the camera before scanning resumes
        view.findViewById<View>(R.id.btn_copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://example.org/qr", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Dismissing resumes scanning, which rebinds the camera.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sensors.listeners.size) // the rebind's orientation listener only

        val stored = history()
        assertEquals(listOf("https://example.org/qr"), stored.map { it.scannedResult })
        // The stored time only has to be non-empty; its format is not checked.
        assertTrue(stored[0].scannedTime.isNotEmpty())
    }

    @Test
    fun aFrameWithNoCodeShowsNothing() {
        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        System.setProperty("camera.frame", frameFile(blank).path)
        val activity = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        // The condition is always false, so this simply lets 1.5 s of frames be processed. A blank
        // frame must give no dialog and no stored scan.
        runUntil(1500) { false } // several frames
        assertNull(activity.supportFragmentManager.findFragmentByTag("ScannerResultDialog"))
        assertTrue(history().isEmpty())
    }

    @Test
    fun historyListsScansAndActsOnThem() {
        var activity = Robolectric.buildActivity(QrHistoryActivity::class.java).setup().get()
        // An empty history still sets an adapter and shows the empty-state label.
        runUntil { activity.findViewById<RecyclerView>(R.id.history_recyclerview)!!.adapter != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_scan_data)!!.visibility)

        val model = HistoryViewModel(app)
        model.insert(History("old scan", "1 Jan"))
        model.insert(History("new scan", "2 Jan"))
        // The screen is reopened so it loads the two new rows.
        activity = Robolectric.buildActivity(QrHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.history_recyclerview)!!
        assertTrue(runUntil { list.adapter?.itemCount == 2 })
        val first = list.row(0)
        // Newest first: the row inserted last is at position 0.
        assertEquals("new scan", first.findViewById<TextView>(R.id.tv_history_data)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_scan_data)!!.visibility)

        first.findViewById<View>(R.id.img_more_options)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_search, 0)
        // The search link percent-encodes the space as %20.
        assertEquals(Uri.parse("https://www.google.com/search?q=new%20scan"), shadowOf(activity).nextStartedActivity.data)
        first.findViewById<View>(R.id.img_more_options)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_share, 0)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("new scan", share.getStringExtra(Intent.EXTRA_TEXT))
        first.findViewById<View>(R.id.img_more_options)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_delete, 0)
        // The delete removes the row from storage; the observed list then drops to one.
        assertTrue(runUntil { list.adapter?.itemCount == 1 })

        activity.findViewById<View>(R.id.btn_scan_qr)!!.performClick()
        // The scan button asks for camera permission first, and only an allow leads to the
        // scanner.
        PermissionDialog.answer(allow = true)
        assertTrue(runUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(QrScannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun generatedCodeIsShownSavedAndShared() {
        val activity = Robolectric.buildActivity(GenQRCodeActivity::class.java).setup().get()
        val action = activity.findViewById<View>(R.id.buttonAction)!!
        action.performClick()
        // Empty input shows a toast and generates no code.
        assertEquals(activity.getString(R.string.write_text_for_qr), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.inputEditTextQR)!!.setText("hello QR")
        action.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contrai_generated)!!.visibility)
        activity.findViewById<View>(R.id.save)!!.performClick()
        // Saving writes exactly one file into the app's pictures folder.
        val saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertEquals("hello QR", decode(BitmapFactory.decodeFile(saved.path)))

        activity.findViewById<View>(R.id.shareImg)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is shared as PNG through the app's provider, so the receiver gets a content
        // URI.
        assertEquals("whats.web.app.provider", uri.authority)
    }

}
