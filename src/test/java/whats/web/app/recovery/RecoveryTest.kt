package whats.web.app.recovery

import android.app.Notification
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.shadows.ShadowDialog
import whats.web.app.Whatscan
import whats.web.app.R
import whats.web.app.activity.DownloaderUtils
import whats.web.app.db.WAppDB
import whats.web.app.host.FreshState
import whats.web.app.host.PermissionDialog
import whats.web.app.recovery.activity.DetailedChatActivity
import whats.web.app.recovery.activity.IntroActivity
import whats.web.app.recovery.activity.WhatsDeleteActivity
import whats.web.app.recovery.adapter.DeletedMessagesAdapter
import whats.web.app.recovery.room_db.entities.FileDb
import whats.web.app.recovery.service.RecoverNotificationListener
import whats.web.app.utils.SharedPrefUtils
import java.io.File
import java.util.concurrent.Executors
import whats.web.app.host.runApp
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = WAppDB.getInstance(app)

    @Before
    fun setUp() = FreshState.reset()

    /**
     * Room refuses queries on the main thread, so DAO calls run on another thread; get() waits and
     * rethrows failures as ExecutionException.
     */
    private fun <T> onDb(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** The current result of a query the screens observe. */
    private fun <T> value(data: LiveData<T>): T {
        var current: T? = null
        val observer = Observer<T> { current = it }
        data.observeForever(observer)
        // Waits up to 50 × 100 ms = 5 s of app time; a null value counts as not yet delivered, so
        // a query that never delivers fails at the !! below.
        repeat(50) { if (current == null) runApp(100) }
        data.removeObserver(observer)
        return current!!
    }

    private fun post(listener: RecoverNotificationListener, app: String, title: String, text: String) {
        val notification = NotificationCompat.Builder(this.app, Whatscan.CHANNEL_ID)
            .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_popup_reminder).build()
        // Only the package, title and text differ between posts; the package is what decides
        // whether a notice is kept.
        listener.onNotificationPosted(StatusBarNotification(app, app, 1, null, 0, 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis()))
    }

    @Test
    fun introPagesThenFinishOnlyWithAccess() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager2>(R.id.slider_viewpager)!!
        // Three taps from page 0 reach the last page, 3, the only one showing the finish button.
        repeat(3) { intro.findViewById<View>(R.id.next_img)!!.performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.finish_btn)!!.visibility)
        intro.findViewById<View>(R.id.prev_img)!!.performClick()
        assertEquals(2, pager.currentItem)
        pager.currentItem = 3

        // Without notification access, finishing shows the dialog and starts nothing.
        intro.findViewById<View>(R.id.finish_btn)!!.performClick()
        assertEquals("Permission Required!", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(shadowOf(intro).nextStartedActivity)

        fun allow(page: Int) {
            pager.currentItem = page
            // ViewPager2 tags its page fragments "f" plus the position; the page needs time to
            // attach before its button exists.
            runApp(300)
            intro.supportFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<View>(R.id.btn_allow)!!.performClick()
        }
        allow(1)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(intro).nextStartedActivity.action)
        // The user turns the app's notification access on in the settings page.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, RecoverNotificationListener::class.java).flattenToString())
        allow(2)
        // Answers the runtime request page 2 made for the downloader permissions.
        PermissionDialog.answer(true)
        for (permission in DownloaderUtils.getPermissions()) assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(permission))
        pager.currentItem = 3
        intro.findViewById<View>(R.id.finish_btn)!!.performClick()
        assertEquals(WhatsDeleteActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(SharedPrefUtils.getInstance(app).getBoolean("w_intro"))
    }

    @Test
    fun messagingNoticesBecomeChatsAndADeletionNoticeMarksTheLastMessage() {
        val listener = Robolectric.buildService(RecoverNotificationListener::class.java).create().get()
        post(listener, "com.whatsapp", "Ann", "hi")
        post(listener, "com.whatsapp", "Ann", "see you")
        post(listener, "com.whatsapp.w4b", "Shop", "order ready")
        post(listener, "com.other.app", "Spam", "buy now")
        // The deletion notice is not stored as a message; it marks the one before it.
        post(listener, "com.whatsapp", "Ann", RecoverNotificationListener.DELETED_NOTICE)
        runApp(500)
        // Messages are joined with commas and "##true" marks the last one deleted; times are kept
        // the same way, one per message.
        assertEquals("hi,see you##true", onDb { db.mainDao().getAllMessages("Ann") })
        assertEquals(2, onDb { db.mainDao().getAllTime("Ann") }!!.split(",").size)
        assertEquals("order ready", onDb { db.mainDao().getAllMessages("Shop") })
        // Notices from other packages are ignored.
        assertNull(onDb { db.mainDao().getAllMessages("Spam") })
    }

    @Test
    fun aNewPictureOfTheMessagingAppIsCopiedAndStored() {
        val listener = Robolectric.buildService(RecoverNotificationListener::class.java).create().get()
        val images = File(android.os.Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images").apply { mkdirs() }
        // Connecting starts the folder watch, so the folder has to exist first.
        listener.onListenerConnected()
        File(images, "IMG-1.jpg").writeBytes(byteArrayOf(7, 7))
        // The system tells the watch that the file was written (Robolectric's FileObserver only
        // reports create/modify/delete, so the test delivers the event).
        val watches = RecoverNotificationListener::class.java.getDeclaredField("observers")
            .apply { isAccessible = true }.get(listener) as List<*>
        (watches.first() as android.os.FileObserver).onEvent(android.os.FileObserver.CLOSE_WRITE, "IMG-1.jpg")
        var copies: List<FileDb> = emptyList()
        // Copying is asynchronous, so the table is read again, up to 30 times, until a row
        // appears.
        repeat(30) { if (copies.isEmpty()) copies = value(db.fileDao().getAll()) }
        listener.onListenerDisconnected()
        val copy = File(copies.single().file_path)
        // The copy keeps the picture's bytes under the app's own images folder.
        assertTrue(copy.path.contains("Whatsapp/Whatsapp Images"))
        assertTrue(copy.readBytes().contentEquals(byteArrayOf(7, 7)))
    }

    @Test
    fun chatsAndMediaTabsListDeleteAndOpenTheDetail() {
        // Never written, so its table entry points at no file.
        val gone = File(app.filesDir, "gone.jpg")
        val kept = File(app.filesDir, "kept.jpg").apply { writeBytes(byteArrayOf(1)) }
        onDb {
            // The main table holds a chat's full history; the chat table holds the row the list
            // shows.
            db.mainDao().insert(whats.web.app.db.MainModel("Ann", "hi,bye##true", "10:00,10:05"))
            db.chatDao().insert(whats.web.app.recovery.room_db.entities.WAData("Ann", "bye##true", "10:05"))
            db.chatDao().insert(whats.web.app.recovery.room_db.entities.WAData("Bob", "yo", "11:00"))
            db.fileDao().insert(FileDb(gone.path, 1))
            db.fileDao().insert(FileDb(kept.path, 2))
        }
        val screen = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        runApp()
        val chats = screen.findViewById<RecyclerView>(R.id.recycler_chat_recover)!!
        fun names() = (0..1).map { chats.row(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(listOf("Bob", "Ann"), names())
        // The layout offers no getter for its listener, so it is read from the private field; a
        // renamed field breaks this.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(screen.findViewById(R.id.swipe_refresh_chat_recover)) as SwipeRefreshLayout.OnRefreshListener
        // Refreshing twice must keep the same rows in the same order.
        repeat(2) { pull.onRefresh(); runApp(300) }
        assertEquals(listOf("Bob", "Ann"), names())
        chats.row(1).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(DetailedChatActivity::class.java.name, detail.component!!.className)

        // Long-pressing Bob and confirming deletes that chat, leaving one row.
        chats.row(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runApp()
        assertEquals(1, chats.adapter!!.itemCount)

        screen.findViewById<ViewPager2>(R.id.view_pager2)!!.currentItem = 1
        runApp()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerview_recover_home_fragment)!!.adapter!!.itemCount)
        // The entry whose file does not exist was removed; only kept.jpg is left.
        assertEquals(listOf(kept.path), value(db.fileDao().getAll()).map { it.file_path })
        val media = screen.supportFragmentManager.findFragmentByTag("f1")!!
        // Detaching and attaching rebuilds the fragment's view, which must fill its list again.
        screen.supportFragmentManager.beginTransaction().detach(media).commitNow() // its view is made again
        screen.supportFragmentManager.beginTransaction().attach(media).commitNow()
        runApp()
        assertEquals(1, media.requireView().findViewById<RecyclerView>(R.id.recyclerview_recover_home_fragment)!!.adapter!!.itemCount)

        val chat = Robolectric.buildActivity(DetailedChatActivity::class.java, detail).setup().get()
        runApp()
        val messages = chat.findViewById<RecyclerView>(R.id.detailed_chat_recycler)!!
        // "hi,bye##true" gives two rows; "bye" is shown without the marker and with its own time.
        assertEquals(2, messages.adapter!!.itemCount)
        assertEquals("bye", messages.row(1).findViewById<TextView>(R.id.textview_message)!!.text.toString())
        assertEquals("10:05", messages.row(1).findViewById<TextView>(R.id.time)!!.text.toString())
        // The deleted style is known by the drawable the background was made from.
        assertEquals(R.drawable.item_deleted_msg, shadowOf(messages.row(1).findViewById<View>(R.id.msg_root_linear)!!.background).createdFromResId)
        val recycled = messages.findViewHolderForAdapterPosition(1)!!
        // Rebinding the same holder to "hi" must clear that background, as a recycled row would
        // need.
        messages.adapter!!.bindViewHolder(recycled as DeletedMessagesAdapter.DeletedMessagesHolder, 0) // now "hi"
        assertNull(recycled.itemView.findViewById<View>(R.id.msg_root_linear)!!.background)
    }

    @Test
    fun emptyRecoveryShowsItsEmptyMessages() {
        val screen = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        runApp()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_message)!!.visibility)
        screen.findViewById<ViewPager2>(R.id.view_pager2)!!.currentItem = 1
        runApp()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_media_found)!!.visibility)
        // A name with no stored chat still gets one row, holding the empty-history text.
        val chat = Robolectric.buildActivity(DetailedChatActivity::class.java,
            Intent(app, DetailedChatActivity::class.java).putExtra("name", "Nobody")).setup().get()
        runApp()
        val messages = chat.findViewById<RecyclerView>(R.id.detailed_chat_recycler)!!
        assertEquals("No Chat History found", messages.row(0).findViewById<TextView>(R.id.textview_message)!!.text.toString())
    }
}
