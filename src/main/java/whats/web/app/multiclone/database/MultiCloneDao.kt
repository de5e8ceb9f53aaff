package whats.web.app.multiclone.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import whats.web.app.multiclone.model.MultiCloneModel

@Dao
interface MultiCloneDao {
    @Query("SELECT * FROM MultiCloneModel ORDER BY id")
    fun getAllTabs(): LiveData<List<MultiCloneModel>>

    @Insert
    fun insert(tab: MultiCloneModel): Long
}
