package whats.web.app.multiclone.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import whats.web.app.db.WAppDB
import whats.web.app.multiclone.model.MultiCloneModel
import whats.web.app.recovery.room_db.RecoverRepo
import java.util.concurrent.Executors

/** The clone tabs and, through recoverRepo, the recovered chats and media. */
class TabViewModel(application: Application) : AndroidViewModel(application) {
    private val db = WAppDB.getInstance(application)
    private val executor = Executors.newSingleThreadExecutor()
    val recoverRepo = RecoverRepo(db, executor)

    fun getAllTabs(): LiveData<List<MultiCloneModel>> = db.tabDao().getAllTabs()

    fun insert(tab: MultiCloneModel) = executor.execute { tab.id = db.tabDao().insert(tab) }
}
