package whats.web.app.recovery.room_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import whats.web.app.db.MainModel

@Dao
interface MainDao {
    @Query("SELECT messages FROM MainModel WHERE name = :name")
    fun getAllMessages(name: String?): String?

    @Query("SELECT times FROM MainModel WHERE name = :name")
    fun getAllTime(name: String?): String?

    @Query("DELETE FROM MainModel WHERE name = :name")
    fun delete(name: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mainModel: MainModel)
}
