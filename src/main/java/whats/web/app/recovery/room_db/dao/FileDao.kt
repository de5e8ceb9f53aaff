package whats.web.app.recovery.room_db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import whats.web.app.recovery.room_db.entities.FileDb

@Dao
interface FileDao {
    @Query("SELECT * FROM FileDb ORDER BY time DESC")
    fun getAll(): LiveData<List<FileDb>>

    @Query("DELETE FROM FileDb WHERE file_path = :path")
    fun delete(path: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileDb: FileDb)
}
