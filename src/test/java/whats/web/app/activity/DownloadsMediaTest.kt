package whats.web.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import whats.web.app.R
import whats.web.app.host.FreshState
import whats.web.app.host.HostStorage
import whats.web.app.utils.FileConstants
import java.io.File
import java.time.Duration
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
class DownloadsMediaTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Where the screen looks: the download folder's path taken from the working folder ("/" on a device). */
    private val folder = File(HostStorage.root, DownloaderUtils.getDownloadDirAbsolutePath())

    @Before
    fun setUp() {
        FreshState.reset()
        // All three files hold the same single byte, so the tab each lands in can follow only from
        // its name. There is one file per tab: picture, video, document.
        folder.mkdirs()
        for (name in listOf("a.jpg", "b.mp4", "c.pdf")) File(folder, name).writeBytes(byteArrayOf(1))
    }

    /**
     * The lists fill asynchronously; 500 ms of looper time lets them appear before rows are
     * counted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun downloadsAreListedByKindAndActedOn() {
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewDownloads)!!
        val tabs = activity.findViewById<TabLayout>(R.id.tablayout)!!
        // Of three files, only the picture belongs to the first tab, hence one row.
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        // A tap opens the viewer with the file's full path in the "path" extra.
        assertEquals(File(folder, "a.jpg").path, viewer.getStringExtra("path"))

        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // Videos carry the play overlay, which sets them apart from pictures in the row.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.iv_play)!!.visibility)

        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals("c.pdf", list.row(0).findViewById<android.widget.TextView>(R.id.doc_name)!!.text.toString())
        list.row(0).findViewById<View>(R.id.open_docs_more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_share, 0)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Shared files go out as content URIs under the app's provider authority, not as file
        // paths.
        assertEquals("whats.web.app.provider", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        // The popup is reopened because running an action closes it.
        list.row(0).findViewById<View>(R.id.open_docs_more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        assertFalse(File(folder, "c.pdf").exists())
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mediaViewerShowsPicturesPlaysVideosAndDeletes() {
        // The viewer reads both "path" and "name"; the name is what the title shows.
        fun open(name: String) = Robolectric.buildActivity(MediaActivity::class.java,
            Intent(app, MediaActivity::class.java).putExtra("path", File(folder, name).path).putExtra("name", name))
            .setup().get()
        val video = open("b.mp4")
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.videoView)!!.visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.imgView)!!.visibility)

        val picture = open("a.jpg")
        assertEquals(View.VISIBLE, picture.findViewById<View>(R.id.imgView)!!.visibility)
        assertEquals("a.jpg", picture.findViewById<android.widget.TextView>(R.id.filename)!!.text.toString())
        picture.findViewById<View>(R.id.menuOption)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_openwith, 0)
        assertEquals(Intent.ACTION_VIEW, shadowOf(picture).nextStartedActivity.action)
        picture.findViewById<View>(R.id.menuOption)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_share, 0)
        val chooser = shadowOf(picture).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The stream must equal the provider URI and carry the read grant, or the receiving app
        // could not open it.
        assertEquals(FileConstants.getFileUriFromFileProvider(app, File(folder, "a.jpg")), sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        picture.findViewById<View>(R.id.menuOption)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        // The delete finishes the viewer only once the posted work runs.
        idle()
        assertFalse(File(folder, "a.jpg").exists())
        assertEquals(true, picture.isFinishing)
    }
}
