package whats.web.app.recovery.room_db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recovered chat: the contact, its latest message and that message's time. */
@Entity
data class WAData(
    @PrimaryKey var name: String = "",
    var message: String = "",
    var time: String = ""
)
