package whats.web.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One scanned QR code and when it was scanned. */
@Entity
data class History(
    val scannedResult: String,
    val scannedTime: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
