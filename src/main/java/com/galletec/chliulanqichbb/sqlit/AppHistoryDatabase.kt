/*
 * Gives one shared Room database, stored in the file app_database, that holds the WebHistory table
 * and its DAO.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [WebHistory::class], version = 1, exportSchema = false)
abstract class AppHistoryDatabase : RoomDatabase() {
    abstract fun webHistoryDao(): WebHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: AppHistoryDatabase? = null

        fun getInstance(context: Context): AppHistoryDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppHistoryDatabase::class.java,
                    "app_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
