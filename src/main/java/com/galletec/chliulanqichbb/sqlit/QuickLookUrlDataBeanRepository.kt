/*
 * Wraps the quick-links DAO in one shared instance and moves each blocking DAO call onto
 * Dispatchers.IO, so callers can suspend from the main thread. search hands back the DAO's Flow
 * unchanged, and Room runs that query off the main thread itself.
 */
package com.galletec.chliulanqichbb.sqlit

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * 统一入口，内部使用 Room 实现。
 */
class QuickLookUrlDataBeanRepository private constructor(
    private val dao: QuickLookUrlDataBeanDao
) {

    suspend fun allLinks(): List<QuickLookUrlDataBean> =
        withContext(Dispatchers.IO) { dao.getAllList() }

    suspend fun insert(link: QuickLookUrlDataBean): Long =
        withContext(Dispatchers.IO) { dao.insert(link) }

    suspend fun delete(link: QuickLookUrlDataBean) =
        withContext(Dispatchers.IO) { dao.delete(link) }

    fun search(query: String): Flow<List<QuickLookUrlDataBean>> =
        dao.search(query)

    // 单例
    companion object {
        @Volatile private var instance: QuickLookUrlDataBeanRepository? = null

        fun getInstance(context: Context): QuickLookUrlDataBeanRepository {
            // Double-checked locking, in which the volatile read skips the lock once the instance
            // exists and the second check inside synchronized stops two threads from each creating
            // a repository.
            return instance ?: synchronized(this) {
                val db = AppLinkDatabase.getInstance(context)  // 用工厂方法
                instance ?: run {
                    QuickLookUrlDataBeanRepository(db.quickLookUrlDataBeanDao()).also { instance = it }
                }
            }
        }
    }
}
