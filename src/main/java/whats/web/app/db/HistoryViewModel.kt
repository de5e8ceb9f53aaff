package whats.web.app.db

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import java.util.concurrent.Executors

/** The QR history; writes run off the main thread. */
class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val historyDao = WAppDB.getInstance(application).historyDao()
    private val executor = Executors.newSingleThreadExecutor()

    fun getHistoryData(): LiveData<List<History>> = historyDao.getAll()

    fun insert(history: History) = executor.execute { historyDao.insert(history) }

    fun delete(history: History) = executor.execute { historyDao.delete(history) }
}
