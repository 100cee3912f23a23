/*
 * Supplies one shared Room database for QuickLookUrlDataBean rows in the file
 * QuickLookUrlDataBeans.db. It is built lazily on the first getInstance call through a private
 * factory.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        QuickLookUrlDataBean::class
    ],
    version = 1, exportSchema = false
)
abstract class AppLinkDatabase : RoomDatabase() {
    abstract fun quickLookUrlDataBeanDao(): QuickLookUrlDataBeanDao

    companion object {
        @Volatile
        private var INSTANCE: AppLinkDatabase? = null

        fun getInstance(context: Context): AppLinkDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createDatabase(context).also { INSTANCE = it }
            }
        }

        private fun createDatabase(context: Context): AppLinkDatabase {
            // No Migration is added, so a schema version change makes Room drop and recreate the
            // tables. Stored rows are lost instead of the database failing to open.
            return Room.databaseBuilder(
                context.applicationContext,
                AppLinkDatabase::class.java,
                "QuickLookUrlDataBeans.db"
            )
                .fallbackToDestructiveMigration()
                .build()

        }

    }

}
