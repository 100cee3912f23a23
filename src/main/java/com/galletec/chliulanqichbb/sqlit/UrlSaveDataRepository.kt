/*
 * Wraps the bookmark DAO so every suspend method runs on the IO dispatcher, turning DAO results
 * into booleans or lists. Deleting a bookmark also removes its stored icon image. One shared
 * instance is built lazily from the app database through getInstance. Reordering works by swapping
 * two items' timestamps and saving both.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import com.galletec.chliulanqichbb.util.WebMainTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlSaveDataRepository(private val dao: UrlSaveDataDao) {

    suspend fun getBookmarkByUrl(url: String): UrlSaveData? = withContext(Dispatchers.IO) {
        dao.getBookmarkByUrl(url)
    }

    suspend fun isBookmarked(url: String): Boolean = withContext(Dispatchers.IO) {
        dao.getBookmarkByUrl(url) != null
    }

     suspend fun insert(bookmark: UrlSaveData): Boolean = withContext(Dispatchers.IO) {
        // 返回值为新插入行的 rowId (>0 表示成功)
        dao.insert(bookmark) > 0
    }

    // 返回图标删除结果，没有图标时为 null
    suspend fun delete(bookmark: UrlSaveData,context: Context): Boolean? = withContext(Dispatchers.IO) {
         // The row is deleted first. The let expression becomes the result, so the method returns
         // null when faviconName is null.
         dao.delete(bookmark)
         bookmark.faviconName?.let {
             WebMainTool.deleteImage(context, it)
         }
    }

    suspend fun clearAllBooks() = withContext(Dispatchers.IO) {
        dao.deleteAll()
    }

    suspend fun allBooks(): List<UrlSaveData> = withContext(Dispatchers.IO) {
        dao.getAllList()
    }

    companion object {
        @Volatile  private var instance: UrlSaveDataRepository? = null
        fun getInstance(context: Context): UrlSaveDataRepository {
            // The volatile read skips the lock once the instance is set. The second check inside
            // synchronized stops two threads from each building a repository.
            return instance ?: synchronized(this) {
                val database = AppUrlsSaveDatabase.getInstance(context)
                instance ?: UrlSaveDataRepository(database.bookmarkDao()).also { instance = it }
            }
        }
    }

    suspend fun swapItemsPositions(items: List<UrlSaveData>, fromPosition: Int, toPosition: Int) {
        withContext(Dispatchers.IO) {
            // Positions at or past the list size make the call do nothing; for example, toPosition
            // 3 with a list of size 3.
            if (fromPosition < items.size && toPosition < items.size) {
                if(fromPosition != toPosition) {
                    val item1 = items[fromPosition]
                    val item2 = items[toPosition]
                    // 交换位置
                    val fromTimestamp = item1.timestamp
                    // If item1 has timestamp 100 and item2 has 200, they end up with 200 and 100.
                    // The objects passed in are changed in place as well as in the database.
                    item1.timestamp = item2.timestamp
                    item2.timestamp = fromTimestamp
                    // 更新数据库
                    dao.updateAll(listOf(item1, item2))
                }
            }
        }
    }
}
