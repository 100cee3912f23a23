/*
 * Rebuilds a HistoryFlowLayout from search records, one styled TextView tag per record in list
 * order. A tap passes the keyword to onItemClick, while a long press opens a confirmation dialog
 * and passes the keyword to onDeleteClick only on the positive button. The adapter keeps no list
 * of its own, so callers re-run updateFlowLayout after the records change.
 */
package com.galletec.chliulanqichbb.fragment.historymanger

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galletec.chliulanqichbb.R

class SearchHistoryAdapter(
    private val context: Context,
    private val onItemClick: (String) -> Unit,
    private val onDeleteClick: (String) -> Unit
) {
    /**
     * 创建关键词标签
     */
    private fun createKeywordView(keyword: String): TextView {
        val textView = TextView(context).apply {
            text = keyword
            textSize = 12f
            setTextColor(Color.parseColor("#666666"))
            background = ContextCompat.getDrawable(context, R.drawable.bg_history_item)
            // Padding and maxWidth are raw pixels rather than dp, so tag size varies with screen
            // density; maxLines 1 keeps each tag on one line.
            setPadding(30, 12, 30, 12)

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            maxWidth = 400 // 设置最大宽度
            maxLines = 1
        }
        return textView
    }

    /**
     * 显示删除确认对话框
     */
    private fun confirmDelete(keyword: String) {
        AlertDialog.Builder(context)
            .setTitle("删除记录")
            .setMessage("确定删除'$keyword'吗？")
            .setPositiveButton("确定") { _, _ ->
                onDeleteClick.invoke(keyword)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 更新流式布局数据
     */
    fun updateFlowLayout(flowLayout: HistoryFlowLayout, records: List<SearchRecord>) {
        // Old tags are removed first, so each call shows exactly the given records.
        flowLayout.removeAllViews()

        records.forEach { record ->
            val view = createKeywordView(record.keyword)

            view.setOnClickListener {
                onItemClick.invoke(record.keyword)
            }

            view.setOnLongClickListener {
                confirmDelete(record.keyword)
                true
            }

            flowLayout.addView(view)
        }

    }
}
