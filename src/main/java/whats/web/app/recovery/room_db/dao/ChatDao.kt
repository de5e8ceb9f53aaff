package whats.web.app.recovery.room_db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import whats.web.app.recovery.room_db.entities.WAData

@Dao
interface ChatDao {
    /** In the order of their latest message, oldest first (the chats tab shows them reversed). */
    @Query("SELECT * FROM WAData ORDER BY rowid")
    fun getAll(): LiveData<List<WAData>>

    @Query("DELETE FROM WAData WHERE name = :name")
    fun delete(name: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wAData: WAData)
}
