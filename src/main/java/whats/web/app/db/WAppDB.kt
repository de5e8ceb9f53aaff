/*
 * Declares the Room database that holds five entity tables, with one abstract DAO accessor per
 * feature area. The companion builds a single process-wide instance lazily and returns it on every
 * later call.
 */
package whats.web.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import whats.web.app.multiclone.database.MultiCloneDao
import whats.web.app.multiclone.model.MultiCloneModel
import whats.web.app.recovery.room_db.dao.ChatDao
import whats.web.app.recovery.room_db.dao.FileDao
import whats.web.app.recovery.room_db.dao.MainDao
import whats.web.app.recovery.room_db.entities.FileDb
import whats.web.app.recovery.room_db.entities.WAData

@Database(
    entities = [History::class, MainModel::class, WAData::class, MultiCloneModel::class, FileDb::class],
    version = 1,
    exportSchema = false
)
abstract class WAppDB : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun mainDao(): MainDao
    abstract fun chatDao(): ChatDao
    abstract fun tabDao(): MultiCloneDao
    abstract fun fileDao(): FileDao

    companion object {
        /**
         * Cached instance, created on the first getInstance call.
         */
        private var INSTANCE: WAppDB? = null
        /**
         * Synchronized on the companion, so two threads arriving together cannot both build a
         * database.
         */
        @Synchronized
        fun getInstance(context: Context): WAppDB {
            if (INSTANCE == null) {
                // Uses the application context so the database does not keep an activity alive.
                // Because of fallbackToDestructiveMigration, raising the version without a
                // migration drops and recreates the tables, losing stored rows.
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
