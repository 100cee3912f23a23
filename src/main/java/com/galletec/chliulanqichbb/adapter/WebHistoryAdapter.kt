/*
 * Shows browsing-history entries in a RecyclerView with title, URL, visit time, visit count, a
 * favicon and a delete button. It follows the same ListAdapter pattern as the collect list: rows
 * are inflated with the adapter's context and both callbacks, and each holder stores the entry it
 * shows so its click listeners and late favicon results act on the current entry only. Favicon
 * bytes stored with an entry are decoded directly; the network fetch is used only when none were
 * stored.
 */
package com.galletec.chliulanqichbb.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.sqlit.WebHistory
import com.galletec.chliulanqichbb.util.WebMainTool
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebHistoryAdapter(var context: Context, private val onClick: (WebHistory) -> Unit, private val onDeleteClick: (WebHistory) -> Unit) : ListAdapter<WebHistory, WebHistoryAdapter.HistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WebHistory>() {
            override fun areItemsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
                return oldItem.id == newItem.id
            }

            // Unlike the collect adapter, content equality is WebHistory's own equals, so any
            // field it compares, such as visitCount, can trigger a rebind.
            override fun areContentsTheSame(oldItem: WebHistory, newItem: WebHistory): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(context, view, onClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HistoryViewHolder(
        var context: Context,
        itemView: View,
        private val onClick: (WebHistory) -> Unit,
        private val onDeleteClick: (WebHistory) -> Unit // 删除回调
    ) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        private val urlView: TextView = itemView.findViewById(R.id.urlTextView)
        private val dateView: TextView = itemView.findViewById(R.id.dateTextView)
        private val visitCountView: TextView = itemView.findViewById(R.id.countTextView)
        private val faviconView: ImageView = itemView.findViewById(R.id.faviconImageView)
        private val deleteButton: ImageView = itemView.findViewById(R.id.delete)
        /**
         * Null until the first bind; the listeners in init skip their callbacks while it is null.
         */
        private var currentItem: WebHistory? = null

        init {
            // 点击条目：触发点击回调
            itemView.setOnClickListener {
                currentItem?.let { onClick(it) }
            }

            // 点击删除按钮：触发删除回调
            deleteButton.setOnClickListener {
                currentItem?.let { onDeleteClick(it) }
            }
        }

        fun bind(history: WebHistory) {
            currentItem = history
            titleView.text = history.title
            urlView.text = history.url
            dateView.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(Date(history.timestamp))
            // The label is a fixed Chinese prefix followed by the raw count, e.g. a visitCount of
            // 3 gives "访问次数: 3".
            visitCountView.text = "访问次数: ${history.visitCount}"

            // let returns the Unit from setImageBitmap, which is never null, so the run branch
            // below executes only when history.favicon itself is null.
            history.favicon?.let {
                // The whole stored array, from offset 0 to its size, is decoded as one image.
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                faviconView.setImageBitmap(bitmap)
            } ?: run {
                // 没有保存的图标时从网页获取
                WebMainTool.fetchFavicon(context, history.url) { favicon ->
                    // Dropped once the row shows another entry.
                    if (currentItem != history) return@fetchFavicon
                    // A failed fetch falls back to the bundled logoall drawable.
                    if (favicon == null) {
                        faviconView.setImageResource(R.drawable.logoall)
                    } else {
                        faviconView.setImageBitmap(favicon)
                    }
                }
            }
        }
    }
}
