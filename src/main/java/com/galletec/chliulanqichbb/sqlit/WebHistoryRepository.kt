/*
 * Gives callers suspend access to browsing history. The write path looks a URL up and either
 * updates that row or inserts a new one. Reads and deletes go straight to the DAO, and getInstance
 * shares one repository built on the shared database's DAO.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 浏览历史仓库：每个调用都切到 Dispatchers.IO，因为 DAO 方法是阻塞的。
 */
class WebHistoryRepository(private val webHistoryDao: WebHistoryDao) {

    /**
     * 记录一次访问：已有的网址更新时间、累加访问次数（传入图标时一并更新），新网址插入一条
     */
    suspend fun addOrUpdateHistory(url: String, title: String, favicon: ByteArray?) {
        withContext(Dispatchers.IO) {
            val old = webHistoryDao.getHistoryByUrl(url)
            if (old != null) {
                // A revisit changes only time, count and favicon, e.g. visitCount 2 becomes 3; a
                // null favicon keeps the stored one.
                webHistoryDao.update(old.copy(timestamp = System.currentTimeMillis(), visitCount = old.visitCount + 1, favicon = favicon ?: old.favicon))
            } else {
                webHistoryDao.insert(WebHistory(url = url, title = title, favicon = favicon))
            }
        }
    }

    /**
     * 获取全部历史，最近访问的在前
     */
    suspend fun allHistory(): List<WebHistory> {
        return withContext(Dispatchers.IO) {
            webHistoryDao.getAllList()
        }
    }

    suspend fun deleteHistory(id: Int) {
        withContext(Dispatchers.IO) {
            webHistoryDao.deleteById(id)
        }
    }

    suspend fun clearAllHistory() {
        withContext(Dispatchers.IO) {
            webHistoryDao.deleteAll()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: WebHistoryRepository? = null

        /**
         * 获取仓库实例（单例模式）
         */
        fun getInstance(context: Context): WebHistoryRepository {
            // Double-checked: the volatile read skips the lock once set, and the repeat check
            // inside it stops two threads from each building a repository.
            return INSTANCE ?: synchronized(this) {
                val database = AppHistoryDatabase.getInstance(context)
                INSTANCE ?: WebHistoryRepository(
                    database.webHistoryDao()
                ).also { INSTANCE = it }
            }
        }
    }
}
