/*
 * Provides one Room database holding the beacon, welcome-log and media-log tables, with BeaconDAO
 * as its only access point. Callers go through getDatabase, which builds the instance on first use
 * and returns that same instance until destroyInstance clears it.
 */
package com.weldevik.connectbeacon.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.weldevik.logger.Logger
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import java.util.concurrent.Executors

@Database(
    entities = [
        BeaconModel::class,
        BeaconWelcomeLogModel::class,
        BeaconMediaLog::class
    ],
    version = 3
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun beaconDAO(): BeaconDAO

    companion object {
        private const val DATABASE_NAME = "harpsFood_beacon_local"
        private var appDatabase: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            // The reference is checked once outside the lock and again inside it, so two threads
            // arriving together build only one instance.
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    if (appDatabase == null) {
                        // Allowing main-thread queries lets the blocking DAO methods run on any
                        // thread. A schema version change with no migration drops and recreates
                        // the tables, which loses the stored rows.
                        appDatabase = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        ).allowMainThreadQueries()
                            .setQueryCallback({ sqlQuery, bindArgs ->
                                Logger.e(
                                    AppDatabase::class.java.simpleName,
                                    "sqlQuery: $sqlQuery\n$bindArgs: bindArgs"
                                )
                            }, Executors.newSingleThreadExecutor())
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return appDatabase!!
        }

        fun destroyInstance() {
            // This only drops the reference, and the next getDatabase call builds a new instance.
            appDatabase = null
        }
    }

}
