/*
 * Blocking Room queries on the linkcollects table. Callers must run them off the main thread, as
 * the repository does.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LinkCollectDao {
    @Insert
    fun insert(link: LinkCollect): Long

    @Delete
    fun delete(link: LinkCollect)

    @Query("SELECT * FROM linkcollects ORDER BY timestamp DESC")
    fun getAllList(): List<LinkCollect>
    
    /**
     * The url column is not unique, so when duplicates exist LIMIT 1 returns one of them in no set
     * order.
     */
    @Query("SELECT * FROM linkcollects WHERE url = :url LIMIT 1")
    fun getBookmarkByUrl(url: String): LinkCollect?

    @Query("DELETE FROM linkcollects")
    fun deleteAll()
}
