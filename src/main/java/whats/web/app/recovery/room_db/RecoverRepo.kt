package whats.web.app.recovery.room_db

import androidx.lifecycle.LiveData
import whats.web.app.db.WAppDB
import whats.web.app.recovery.room_db.entities.FileDb
import whats.web.app.recovery.room_db.entities.WAData
import java.util.concurrent.Executor

/** The recovered chats and media; deletes run on the given executor, off the main thread. */
class RecoverRepo(private val db: WAppDB, private val executor: Executor) {
    val all: LiveData<List<WAData>> = db.chatDao().getAll()
    val getAllRecoverMedia: LiveData<List<FileDb>> = db.fileDao().getAll()

    /** Deletes the chat and its messages. */
    fun deleteChat(name: String) = executor.execute {
        db.chatDao().delete(name)
        db.mainDao().delete(name)
    }

    fun deleteFiledb(path: String) = executor.execute { db.fileDao().delete(path) }
}
