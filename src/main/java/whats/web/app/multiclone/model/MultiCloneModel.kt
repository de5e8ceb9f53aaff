package whats.web.app.multiclone.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One account slot of the clone home; isCreated is false only for the "Add New" tile. */
@Entity
data class MultiCloneModel(var appName: String, var isCreated: Boolean) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
