/*
 * Stores search keywords as a JSON list of SearchRecord, newest first, under one key in private
 * SharedPreferences. Each change reads the whole list through getHistoryList, edits it and writes
 * it all back with Gson.
 */
package com.galletec.chliulanqichbb.fragment.historymanger

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 搜索记录管理器
 */
class SearchHistoryManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    private val gson: Gson = Gson()

    companion object {
        private const val KEY_HISTORY = "history_list"
    }

    /**
     * 添加搜索记录
     */
    fun addSearchRecord(keyword: String) {
        if (keyword.isBlank()) return

        val currentList = getHistoryList().toMutableList()

        // 移除重复项
        currentList.removeAll { it.keyword == keyword }

        // 添加到开头
        currentList.add(0, SearchRecord(keyword))

        // 限制最多保存20条
        if (currentList.size > 20) {
            // Each add grows the list by at most one, so dropping the last, oldest entry keeps it
            // at 20.
            currentList.removeAt(currentList.size - 1)
        }

        saveRecords(currentList)
    }

    /**
     * 删除指定记录
     */
    fun deleteRecord(keyword: String) {
        val currentList = getHistoryList().toMutableList()
        currentList.removeAll { it.keyword == keyword }
        saveRecords(currentList)
    }

    /**
     * 清空所有记录
     */
    fun clearAll() {
        saveRecords(emptyList())
    }

    /**
     * 保存记录到SharedPreferences
     */
    private fun saveRecords(records: List<SearchRecord>) {
        val json = gson.toJson(records)
        // apply writes to disk in the background, but the new JSON is already visible to the next
        // getHistoryList.
        preferences.edit().putString(KEY_HISTORY, json).apply()
    }

    /**
     * 获取历史记录列表
     */
    fun getHistoryList(): List<SearchRecord> {
        val json = preferences.getString(KEY_HISTORY, "")
        // A missing or empty value gives an empty list; otherwise a TypeToken supplies Gson the
        // element type that the generic list loses at runtime.
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<SearchRecord>>() {}.type
            gson.fromJson(json, type)
        }
    }
}
