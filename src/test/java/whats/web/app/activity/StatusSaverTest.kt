package whats.web.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import whats.web.app.R
import whats.web.app.host.FreshState
import whats.web.app.host.HostStorage
import whats.web.app.utils.FileConstants
import whats.web.app.utils.SharedPrefUtils
import java.io.File
import java.time.Duration
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val statuses = File(HostStorage.root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    private val businessStatuses = File(HostStorage.root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")

    @Before
    fun setUp() {
        FreshState.reset()
        HostStorage.install()
        statuses.mkdirs()
        businessStatuses.mkdirs()
        File(statuses, "a.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(statuses, "b.mp4").writeBytes(byteArrayOf(4, 5, 6, 7))
        // The .nomedia marker sits among the statuses but must not be listed: the recent tab
        // expects two items, not three.
        File(statuses, ".nomedia").createNewFile()
    }

    /**
     * Runs main-looper work due within the next half second, so delayed UI updates land before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun open(business: Boolean): Activity {
        val intent = Intent(app, StatusSaverActivity::class.java).putExtra(MainActivity.STATUS_OPTION, business)
        // Idles after setup() so work queued on the main looper during start-up has run before
        // anything is checked.
        return Robolectric.buildActivity(StatusSaverActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun recentStatusesAreListedAndSavedThenShownInTheSavedTab() {
        val activity = open(business = false)
        val recent = activity.findViewById<RecyclerView>(R.id.recent_status_recycler)!!
        assertEquals(2, recent.adapter!!.itemCount)
        // Row 0 is a.jpg and row 1 is b.mp4, so the play icon shows only on the video.
        assertEquals(View.GONE, recent.row(0).findViewById<View>(R.id.iv_play)!!.visibility)
        assertEquals(View.VISIBLE, recent.row(1).findViewById<View>(R.id.iv_play)!!.visibility)

        recent.row(0).performClick()
        idle()
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount()) // saved once, through the media store
        assertNull(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text))
        // The copy goes through MediaStoreProvider, which turns RELATIVE_PATH into a folder under
        // root.
        val saved = File(HostStorage.root, "DCIM/Status Saver").listFiles()!!.single()
        assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
        // The source file does not exist. The failure must still be reported by a toast, never a
        // snackbar.
        FileConstants.saveStatus(activity, File(statuses, "gone.jpg").path) // a copy that fails
        idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text))

        activity.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        idle()
        val savedList = activity.findViewById<RecyclerView>(R.id.saved_status_recycler)!!
        assertEquals(1, savedList.adapter!!.itemCount)
        savedList.row(0).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, viewer.component!!.className)
        assertEquals(saved.absolutePath, viewer.getStringExtra("path"))
    }

    @Test
    fun businessTabReadsItsOwnFolderAndAllowGrantsAnother() {
        val activity = open(business = true)
        // The business folder starts empty, so the empty-state text shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_files_tv)!!.visibility)

        activity.findViewById<View>(R.id.btn_permission)!!.performClick()
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.intent.action)
        // Written after the tab opened, so it can only be listed by the reload that follows the
        // grant.
        File(businessStatuses, "c.jpg").writeBytes(byteArrayOf(9))
        // A tree uri in the form the folder picker returns. Its id, primary:<path under root>, is
        // what ExternalStorageDocuments resolves.
        val granted = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
            "primary:" + businessStatuses.relativeTo(HostStorage.root).path)
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(granted))
        idle()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recent_status_recycler)!!.adapter!!.itemCount)
        // Both sides are decoded, so differences in how ':' and '/' are percent-encoded don't
        // matter.
        assertEquals(Uri.decode(granted.toString()), Uri.decode(SharedPrefUtils(app).getBusinessStatusUri()))
    }
}
