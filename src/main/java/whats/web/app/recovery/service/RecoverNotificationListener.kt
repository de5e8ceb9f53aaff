package whats.web.app.recovery.service

import android.app.Notification
import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import org.apache.commons.io.FileUtils
import whats.web.app.db.MainModel
import whats.web.app.db.WAppDB
import whats.web.app.recovery.room_db.entities.FileDb
import whats.web.app.recovery.room_db.entities.WAData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Keeps what the recovery screens read. Each message notice of the messaging app (normal and
 * business) is appended to its contact's messages and times and becomes the chat's latest message;
 * the app's "message was deleted" notice marks that contact's last message deleted ("##true").
 * While connected it also watches the app's media folders and copies each new picture or video
 * into the recovered-media folder, stored as FileDb.
 */
class RecoverNotificationListener : NotificationListenerService() {
    private val executor = Executors.newSingleThreadExecutor()
    private val observers = mutableListOf<FileObserver>()

    override fun onListenerConnected() {
        super.onListenerConnected()
        for ((business, folders) in MEDIA_FOLDERS) for (folder in folders) {
            val source = File(Environment.getExternalStorageDirectory(), folder)
            val observer = object : FileObserver(source, CLOSE_WRITE or MOVED_TO) {
                override fun onEvent(event: Int, path: String?) {
                    if (path != null && !path.startsWith(".")) executor.execute { recoverMedia(File(source, path), business) }
                }
            }
            observer.startWatching()
            observers.add(observer)
        }
    }

    override fun onListenerDisconnected() {
        observers.forEach { it.stopWatching() }
        observers.clear()
        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.packageName !in MESSAGING_APPS) return
        val notification = sbn.notification
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val name = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(sbn.postTime))
        executor.execute { record(name, text, time) }
    }

    private fun record(name: String, text: String, time: String) {
        val db = WAppDB.getInstance(this)
        val messages = db.mainDao().getAllMessages(name)
        val times = db.mainDao().getAllTime(name).orEmpty()
        if (text == DELETED_NOTICE) {
            if (messages.isNullOrEmpty() || messages.endsWith(DELETED_MARK)) return
            db.mainDao().insert(MainModel(name, messages + DELETED_MARK, times))
            db.chatDao().insert(WAData(name, messages.split(",").last() + DELETED_MARK, time))
            return
        }
        db.mainDao().insert(MainModel(name,
            if (messages.isNullOrEmpty()) text else "$messages,$text",
            if (times.isEmpty()) time else "$times,$time"))
        db.chatDao().insert(WAData(name, text, time))
    }

    private fun recoverMedia(file: File, business: Boolean) {
        if (!file.isFile) return
        val copy = File(recoveredFolder(this, business), file.name)
        FileUtils.copyFile(file, copy)
        WAppDB.getInstance(this).fileDao().insert(FileDb(copy.absolutePath, System.currentTimeMillis()))
    }

    companion object {
        const val DELETED_NOTICE = "This message was deleted"
        private const val DELETED_MARK = "##true"
        private val MESSAGING_APPS = setOf("com.whatsapp", "com.whatsapp.w4b")
        private val MEDIA_FOLDERS = mapOf(
            false to listOf("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images",
                "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"),
            true to listOf("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images",
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video"))

        /** Where recovered media goes, as the media tab's folder helpers name it. */
        fun recoveredFolder(context: Context, business: Boolean): File {
            val root = context.externalMediaDirs.firstOrNull { it.name.contains(context.packageName) }
                ?: File(Environment.getExternalStorageDirectory(), "WhatsWeb/Deleted Media")
            val folder = File(root, if (business) "WhatsApp Business/Business Images" else "Whatsapp/Whatsapp Images")
            folder.mkdirs()
            return folder
        }
    }
}
