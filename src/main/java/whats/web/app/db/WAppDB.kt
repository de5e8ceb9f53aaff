package whats.web.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import whats.web.app.multiclone.database.MultiCloneDao
import whats.web.app.recovery.room_db.dao.ChatDao
import whats.web.app.recovery.room_db.dao.MainDao

/**
 * Version 1 with exportSchema off, so no schema file is written for migrations.
 */
@Database(
    entities = [HistoryUrlModel::class, MainModel::class, ChatModel::class, TabModel::class],
    version = 1,
    exportSchema = false
)
abstract class WAppDB : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun mainDao(): MainDao
    abstract fun chatDao(): ChatDao
    abstract fun tabDao(): MultiCloneDao

    companion object {
        private var INSTANCE: WAppDB? = null
        @Synchronized
        fun getInstance(context: Context): WAppDB {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext, WAppDB::class.java,
                    "Whatsweb Database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE!!
        }
    }
}
