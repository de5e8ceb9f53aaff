package whats.web.app.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface HistoryDao {
    /** Newest scan first. */
    @Query("SELECT * FROM History ORDER BY id DESC")
    fun getAll(): LiveData<List<History>>

    @Insert
    fun insert(history: History)

    @Delete
    fun delete(history: History)
}
