package whats.web.app.activity

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import whats.web.app.IWebView
import whats.web.app.R
import whats.web.app.dialog.UIModeWebDialog
import whats.web.app.host.FreshState
import whats.web.app.host.HostStorage
import whats.web.app.host.PermissionDialog
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.utils.SharedPrefUtils
import whats.web.app.utils.UAUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebClientTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = FreshState.reset()

    @After
    fun clearSetting() {
        // System properties outlive a test within the JVM, so the remote config overrides are
        // cleared after each one.
        System.clearProperty("remoteconfig.wa_base_link")
        System.clearProperty("remoteconfig.whatsApp_css")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): Pair<WhatsWebActivity, WebView> {
        val activity = Robolectric.buildActivity(WhatsWebActivity::class.java).setup().get()
        PermissionDialog.answer(allow = true) // camera and microphone for the page
        idle()
        // The IWebView holds the real WebView as its first child.
        val web = activity.findViewById<IWebView>(R.id.whats_web_view_suite)!!.getChildAt(0) as WebView
        return activity to web
    }

    /**
     * Records the answer instead of granting anything, so a test can check what the page was
     * given.
     */
    private class Request(private val origin: Uri) : PermissionRequest() {
        var granted: Array<String>? = null
        var denied = false
        override fun getOrigin() = origin
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
        override fun grant(resources: Array<String>) { granted = resources }
        override fun deny() { denied = true }
    }

    @Test
    fun webClientLoadsTheAddressAsADesktopAndInjectsItsScripts() {
        System.setProperty("remoteconfig.wa_base_link", "http://localhost:8080/")
        open() // the remote value is stored for the next visit
        // Only the second open is checked, since it reads the address the first one stored.
        val (activity, web) = open()
        assertEquals("http://localhost:8080/", shadowOf(web).lastLoadedUrl)
        // The page is loaded with a desktop browser user agent.
        assertEquals(UAUtils.edgeWindowUA, web.settings.userAgentString)
        assertTrue(shadowOf(web).getJavascriptInterface("Android") != null)

        // Robolectric's WebView loads nothing, so page-finished is called by hand. The injected
        // script then shows up as the last javascript: url loaded.
        shadowOf(web).webViewClient.onPageFinished(web, "http://localhost:8080/")
        assertTrue(shadowOf(web).lastLoadedUrl.contains("sideHeader")) // the advanced UI script
        // With the advanced UI off, only the header script is injected.
        SharedPrefUtils.getInstance(app).isAdvanceUIMode = false
        shadowOf(web).webViewClient.onPageFinished(web, "http://localhost:8080/")
        assertEquals("javascript:(function() { ${UAUtils.injectHeader()} })();", shadowOf(web).lastLoadedUrl)

        // Only the origin of the base link gets both resources. Any other origin is denied.
        val own = Request(Uri.parse("http://localhost:8080"))
        val other = Request(Uri.parse("https://elsewhere.example"))
        shadowOf(web).webChromeClient.onPermissionRequest(own)
        shadowOf(web).webChromeClient.onPermissionRequest(other)
        assertEquals(2, own.granted!!.size)
        assertTrue(other.denied)

        System.setProperty("remoteconfig.whatsApp_css", "body{}#app{min-width:0}#side{color:#fff}")
        val (_, styled) = open()
        // A progress update triggers the page styling. The result is read back from the de_web
        // log, and only its tail is compared.
        shadowOf(styled).webChromeClient.onProgressChanged(styled, 50)
        assertTrue(ShadowLog.getLogsForTag("de_web").last { it.msg.startsWith("getCustomWebPage") }.msg
            .endsWith(".x1p5oq8j{display:none!important}#app{min-width:0}#side{color:#fff}"))

        // An upload opens the file picker (the page's result parsing needs a real WebView).
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback<Array<Uri>> {}, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The started intent wraps the picker in EXTRA_INTENT, and the inner action is
        // GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun menuLocksTheKeyboardReloadsAndOpensTheOtherScreens() {
        val (activity, web) = open()
        val layout = activity.findViewById<ViewGroup>(R.id.parentLayout)!!
        shadowOf(activity).clickMenuItem(R.id.action_keyboard)
        // Locking the keyboard blocks focus for the whole layout, shows the warning and stores the
        // setting. A second tap undoes all three.
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, layout.descendantFocusability)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.warningTxt)!!.visibility)
        assertFalse(SharedPrefUtils.getInstance(app).isKeyboardEnable)
        shadowOf(activity).clickMenuItem(R.id.action_keyboard)
        idle()
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, layout.descendantFocusability)
        assertTrue(SharedPrefUtils.getInstance(app).isKeyboardEnable)

        shadowOf(activity).clickMenuItem(R.id.action_reload)
        // The reload menu item reloads the existing WebView exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(activity).clickMenuItem(R.id.action_downloads)
        assertEquals(DownloadsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.action_dualaccount)
        assertEquals(MultipleCloneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.action_switch)
        assertEquals("Switch UI mode", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun uiModeIsStoredOnSwitchAndRestoredOnCancel() {
        val (activity, _) = open()
        val pref = SharedPrefUtils.getInstance(app)
        var switched = 0
        // The callback counts confirmed switches only.
        UIModeWebDialog.showDialog(activity) { switched++ }
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.basic_mode)!!.performClick()
        // The choice is stored as soon as it is tapped. Cancel, and cancel(), put the earlier
        // value back.
        assertFalse(pref.isAdvanceUIMode)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, switched)

        UIModeWebDialog.showDialog(activity) { switched++ }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.advance_mode)!!.performClick()
        assertTrue(pref.isAdvanceUIMode)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(pref.isAdvanceUIMode)
        // Cancel does not call the switch callback.
        assertEquals(1, switched)

        UIModeWebDialog.showDialog(activity) { switched++ }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.advance_mode)!!.performClick()
        dialog.cancel() // back or an outside tap
        idle()
        assertFalse(pref.isAdvanceUIMode)
    }

    @Test
    fun pageDownloadsGoToTheDownloadFolderOnlyWithStorageAccess() {
        // Downloads and saved blobs are written under the external storage folder these providers
        // serve.
        HostStorage.install()
        val (activity, web) = open()
        val listener = shadowOf(web).downloadListener
        listener.onDownloadStart("http://localhost:8080/files/report.pdf", "agent", "", "application/pdf", 10)
        PermissionDialog.answer(allow = true)
        val manager = app.getSystemService(android.app.DownloadManager::class.java)!!
        // The shadow's request ids aren't known in advance, so the first few are searched and
        // exactly one must exist.
        val request = (0L..5L).mapNotNull { shadowOf(manager).getRequest(it) }.single()
        assertTrue(shadowOf(request).destination.path!!.endsWith("Download/Dual Web/report.pdf"))

        // A blob: url exists only inside the page, so the page is made to read it and pass it back
        // as base64 through Android.saveBlob.
        listener.onDownloadStart("blob:http://localhost:8080/1234", "agent", "", "image/png", 3)
        PermissionDialog.answer(allow = true)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("Android.saveBlob(base64data)"))
        val page = shadowOf(web).getJavascriptInterface("Android") as WhatsWebActivity.WebAppInterface
        page.saveBlob("data:image/png;base64,AQID")
        idle()
        val saved = File(HostStorage.root, "Download/Dual Web").listFiles()!!.single()
        // The saved file must hold exactly the payload's bytes, followed by one notification
        // titled with the file's name.
        assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(saved.name, notice.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun aDownloadWithoutStorageAccessAsksForTheSettings() {
        val (activity, web) = open()
        shadowOf(web).downloadListener.onDownloadStart("http://localhost:8080/a.pdf", "agent", "", "application/pdf", 1)
        // Refusing storage access shows the settings prompt and enqueues nothing.
        PermissionDialog.answer(allow = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Permission Required!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(0, shadowOf(app.getSystemService(android.app.DownloadManager::class.java)).requestCount)

        // Denied once before, so a rationale is due: the request goes on and an Allow downloads.
        DownloaderUtils.getPermissions().forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        shadowOf(web).downloadListener.onDownloadStart("http://localhost:8080/a.pdf", "agent", "", "application/pdf", 1)
        PermissionDialog.answer(allow = true)
        assertEquals(1, shadowOf(app.getSystemService(android.app.DownloadManager::class.java)).requestCount)
    }

}
