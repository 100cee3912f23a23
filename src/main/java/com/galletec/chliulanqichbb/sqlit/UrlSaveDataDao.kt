/*
 * Room DAO for UrlSaveDatas in which no method suspends or returns a Flow, so each query runs on
 * the caller's thread. insert uses Room's default ABORT conflict strategy, and getBookmarkByUrl
 * returns null when no row has that exact url.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UrlSaveDataDao {
    // 插入数据
    @Insert()
    fun insert(urlSaveData : UrlSaveData):Long

    // 查询所有数据，按时间倒序排列
    @Query("SELECT * FROM UrlSaveDatas ORDER BY timestamp DESC")
    fun getAllList():List<UrlSaveData>


    // 按 url 查询一条数据
    @Query("SELECT * FROM UrlSaveDatas WHERE url = :url LIMIT 1")
    fun getBookmarkByUrl(url: String): UrlSaveData?


    //删除数据
    @Delete
    fun delete(urlSaveData: UrlSaveData)


    //删除全部数据
    @Query("DELETE FROM UrlSaveDatas")
    fun deleteAll()


    //更新数据
    @Update
    fun updateAll(items: List<UrlSaveData>)




}
