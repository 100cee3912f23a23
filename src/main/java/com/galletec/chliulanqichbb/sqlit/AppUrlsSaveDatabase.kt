/*
 * Keeps one shared Room database for UrlSaveData rows in the file url_data. Its accessor is named
 * bookmarkDao but returns UrlSaveDataDao.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [UrlSaveData::class],
    version = 1,
    exportSchema = false
)
abstract class AppUrlsSaveDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): UrlSaveDataDao

    companion object {
        @Volatile
        private var INSTANCE: AppUrlsSaveDatabase? = null

        fun getInstance(context: Context): AppUrlsSaveDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check runs under the lock, so threads that waited while another
                // thread built the instance reuse it instead of building another.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppUrlsSaveDatabase::class.java,
                    "url_data"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
