/*
 * Wraps LinkCollectDao in suspend functions that move each blocking query onto Dispatchers.IO. It
 * also hands out one shared repository built on the AppCollectDatabase singleton.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LinkCollectRepository (private val linkCollectDao: LinkCollectDao){

    /**
     * 获取所有的书签数据
     */
    suspend fun allBooks(): List<LinkCollect> {
        return withContext(Dispatchers.IO) {
            linkCollectDao.getAllList()
        }
    }

    /**
     * 新增一条数据
     */
    suspend fun insert(link: LinkCollect):Boolean {
        return withContext(Dispatchers.IO) {
            // Insert returns the new row id, which Room makes positive, so true means a row was
            // written.
            linkCollectDao.insert(link) > 0L
        }
    }
    
    /**
     * 删除一条数据
     */
    suspend fun delete(link: LinkCollect) {
        return withContext(Dispatchers.IO) {
            // @Delete matches rows by primary key, so the object passed needs the id read from the
            // database. A new LinkCollect with id 0 deletes nothing.
            linkCollectDao.delete(link)
        }
    }
    
    /**
     * 根据 URL 查询书签
     */
    suspend fun getBookmarkByUrl(url: String): LinkCollect? {
        return withContext(Dispatchers.IO) {
            linkCollectDao.getBookmarkByUrl(url)
        }
    }
    
    /**
     * 检查 URL 是否已收藏
     */
    suspend fun isBookmarked(url: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The url must match exactly, so a trailing slash or a different scheme counts as not
            // bookmarked.
            linkCollectDao.getBookmarkByUrl(url) != null
        }
    }

    suspend fun clearAllBooks() {
        withContext(Dispatchers.IO) {
            linkCollectDao.deleteAll()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: LinkCollectRepository? = null

        /**
         * 获取仓库实例（单例模式）
         */
        fun getInstance(context: Context): LinkCollectRepository {
            return INSTANCE ?: synchronized(this) {
                val database = AppCollectDatabase.getInstance(context)
                INSTANCE ?: LinkCollectRepository(
                    database.bookmarkDao()
                ).also { INSTANCE = it }
            }
        }
    }
}
