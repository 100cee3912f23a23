/*
 * Room DAO for quick_links, in which getAllList, insert and both deletes run blocking on the
 * calling thread, while search returns a Flow that Room re-emits when the table changes.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface QuickLookUrlDataBeanDao {

    @Query("SELECT * FROM quick_links ORDER BY createdAt DESC")
    fun getAllList():List<QuickLookUrlDataBean>



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(link: QuickLookUrlDataBean): Long

    @Delete
    fun delete(link: QuickLookUrlDataBean)

    @Query("DELETE FROM quick_links WHERE id = :id")
    fun deleteById(id: Int)

    /**
     * Substring match on name or url, where % or _ inside query also act as LIKE wildcards.
     */
    @Query("SELECT * FROM quick_links WHERE name LIKE '%' || :query || '%' OR url LIKE '%' || :query || '%'")
    fun search(query: String): Flow<List<QuickLookUrlDataBean>>
}
