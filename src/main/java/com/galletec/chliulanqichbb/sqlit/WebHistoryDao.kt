/*
 * Room queries on web_history. Both list queries return the newest rows first: one as a Flow that
 * re-emits on change, the other as a blocking snapshot.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WebHistoryDao {
    @Query("SELECT * FROM web_history ORDER BY timestamp DESC")
    fun getAllHistory(): Flow<List<WebHistory>>

    @Query("SELECT * FROM web_history ORDER BY timestamp DESC")
    fun getAllList(): List<WebHistory>

    @Insert
    fun insert(history: WebHistory)

    /**
     * Returns one matching row when a URL appears more than once, or null when there is none.
     */
    @Query("SELECT * FROM web_history WHERE url = :url LIMIT 1")
    fun getHistoryByUrl(url: String): WebHistory?

    @Update
    fun update(history: WebHistory)

    @Query("DELETE FROM web_history")
    fun deleteAll()

    @Query("DELETE FROM web_history WHERE id = :id")
    fun deleteById(id: Int)
}
