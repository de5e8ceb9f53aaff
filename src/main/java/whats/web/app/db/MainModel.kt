package whats.web.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A contact's recovered messages and their times, each comma-joined in the same order; a deleted
 * message ends in "##true".
 */
@Entity
data class MainModel(
    @PrimaryKey val name: String,
    var messages: String,
    var times: String
)
