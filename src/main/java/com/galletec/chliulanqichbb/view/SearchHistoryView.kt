/*
 * Keeps a list of recent search queries, saves it in SharedPreferences as a JSON array string and
 * shows each entry as a closable Chip. Every change to the in-memory list (adding, removing one,
 * removing all) is followed by a save and then a full rebuild of the chips, so the stored copy and
 * the views always follow the list. loadSearchHistory fills the list from storage. clearAll asks
 * for confirmation in a dialog before emptying it. Tapping a chip hands its query to
 * onHistoryClickListener, and tapping the background calls onHistoryBgClickListener.
 */
package com.galletec.chliulanqichbb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.material.chip.Chip
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.databinding.DialogHistoryclearBinding
import com.galletec.chliulanqichbb.databinding.ViewWebhistoryBinding
import com.pelbenor.uibase.dialog.bindDialog
import org.json.JSONArray

class SearchHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout straight to this FrameLayout.
     */
    private var vB = ViewWebhistoryBinding.inflate(LayoutInflater.from(context), this, true) // 绑定布局

    var onHistoryBgClickListener: (() -> Unit)? = null

    init {
        vB.clearHistoryButton.setOnClickListener {
            clearAll()
        }

        vB.historybg.setOnClickListener {
            onHistoryBgClickListener?.invoke()
        }
    }

    // 搜索历史记录
    private val searchHistory = mutableListOf<String>()

    private val sharedPref =
        context.getSharedPreferences("SearchPrefs", Context.MODE_PRIVATE) // 用于存储历史的 SharedPreferences

    var onHistoryClickListener: ((String) -> Unit)? = null

    /**
     * 移除所有历史记录
     */
    internal fun removeAllHistory() {
        searchHistory.clear()
        saveSearchHistory()
        updateHistoryView()
    }

    /**
     * 从历史记录中移除
     */
    private fun removeFromHistory(query: String) {
        searchHistory.remove(query)
        saveSearchHistory()
        updateHistoryView()
    }

    /**
     * 保存搜索历史记录
     */
    private fun saveSearchHistory() {
        // Written as a JSON array, which keeps the entries in their order, newest first.
        sharedPref.edit() { putString("search_history_list", JSONArray(searchHistory).toString()) }
    }

    /**
     * 更新历史记录视图
     */
    private fun updateHistoryView() {
        // The chips are rebuilt from scratch each time, so the old ones must go first or entries
        // would show twice.
        vB.historyContainer.removeAllViews()
        // An empty list hides both the header and the container instead of leaving an empty
        // section.
        if (searchHistory.isEmpty()) {
            vB.historyHeader.isVisible = false
            vB.historyContainer.isVisible = false
            return
        }

        vB.historyHeader.isVisible = true
        vB.historyContainer.isVisible = true

        searchHistory.forEach { query ->
            val contextThemeWrapper: Context = ContextThemeWrapper(
                context, com.lxj.xpopup.R.style.Theme_MaterialComponents_Light
            )
            // Inflated through a MaterialComponents theme wrapper because a Chip needs a Material
            // theme. It is inflated with no parent, so addView supplies its layout params.
            val chip = (LayoutInflater.from(contextThemeWrapper)
                .inflate(R.layout.item_search_history, null, false) as Chip).apply {
                text = query
                setOnClickListener {
                    onHistoryClickListener?.invoke(query)
                }
                setOnCloseIconClickListener {
                    // 点击关闭时删除对应历史项
                    removeFromHistory(query)
                }
            }
            vB.historyContainer.addView(chip)
        }
    }

    /**
     * 添加搜索记录
     */
    fun addToHistory(query: String) {
        // Empty queries are never stored.
        if (query.isEmpty()) return
        // 历史记录达到 20 条时，先删除最后一条
        // A query already in the list only moves to the front, so nothing else is dropped.
        if (searchHistory.size >= 20 && !searchHistory.contains(query)) {
            searchHistory.removeAt(searchHistory.lastIndex) // 删除最后一个元素
        }

        // 如果历史记录包含相同的搜索内容，先删除旧的内容
        if (searchHistory.contains(query)) {
            // Drops the earlier copy so each query appears once, at the front.
            searchHistory.remove(query)
        }

        // 将查询内容添加到列表的第一个位置
        searchHistory.add(0, query)
        saveSearchHistory()
        updateHistoryView()
    }

    fun clearAll() {
        // The dialog is only shown when the context is a FragmentActivity. Otherwise nothing
        // happens.
        val actContext = (context as? FragmentActivity) ?: return
        bindDialog<DialogHistoryclearBinding> {
            setBindingClass(DialogHistoryclearBinding::class.java)
            setRadius(16f)
            setWidthScale(0.9f)
            setDimAmount(0.6f)
            // The dialog can't be closed by touching outside it, so only the two buttons end it.
            setCanceledOnTouchOutside(false)
            setAction { bind, dialog ->
                bind.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                bind.btnConfirm.setOnClickListener {
                    // The dialog is dismissed first, and then the list, the stored copy and the
                    // chips are cleared.
                    dialog?.dismiss()
                    removeAllHistory()
                }
            }
        }.show(actContext)
    }

    fun loadSearchHistory() {
        // Loaded in the saved order, newest first. addAll appends, so calling this twice
        // duplicates every entry.
        val saved = JSONArray(sharedPref.getString("search_history_list", "[]"))
        searchHistory.addAll((0 until saved.length()).map { saved.getString(it) })
        updateHistoryView()
    }
}
