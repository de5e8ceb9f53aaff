package whats.web.app.recovery.room_db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recovered picture or video, by the path of its copy. */
@Entity
data class FileDb(
    @PrimaryKey var file_path: String = "",
    var time: Long = 0
)
