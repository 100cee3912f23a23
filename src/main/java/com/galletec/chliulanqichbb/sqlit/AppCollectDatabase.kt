/*
 * Holds one process-wide Room database for the LinkCollect table, stored in the file collect_data.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [LinkCollect::class],
    version = 1,
    exportSchema = false
)
abstract class AppCollectDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): LinkCollectDao

    companion object {
        @Volatile
        private var INSTANCE: AppCollectDatabase? = null

        fun getInstance(context: Context): AppCollectDatabase {
            // The unlocked read returns the built instance without taking the lock. The repeated
            // read inside synchronized stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppCollectDatabase::class.java,
                    "collect_data"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
