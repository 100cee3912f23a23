/*
 * Shows saved links in a RecyclerView, each row with title, URL, formatted save time, a favicon
 * and a delete button. ListAdapter diffs each submitted list with DIFF_CALLBACK;
 * onCreateViewHolder inflates a row and hands it the adapter's context and both callbacks, and
 * onBindViewHolder passes the item at that position to bind. Each holder keeps the link it
 * currently shows, so the listeners set once in init report whichever link is bound when tapped.
 */
package com.galletec.chliulanqichbb.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.sqlit.LinkCollect
import com.galletec.chliulanqichbb.util.WebMainTool
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebCollectAdapter(var context: Context, private val onClick: (LinkCollect) -> Unit, private val onDeleteClick: (LinkCollect) -> Unit) : ListAdapter<LinkCollect, WebCollectAdapter.CollectViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LinkCollect>() {
            override fun areItemsTheSame(oldItem: LinkCollect, newItem: LinkCollect): Boolean {
                return oldItem.id == newItem.id
            }

            // Rows are matched by id, but only id, title and url count as content, so a list where
            // just the timestamp changed does not rebind the row and its date text stays old.
            override fun areContentsTheSame(oldItem: LinkCollect, newItem: LinkCollect): Boolean {
                return oldItem.id == newItem.id && oldItem.title == newItem.title && oldItem.url == newItem.url
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_collect, parent, false)
        // The holder gets the adapter's context rather than parent.context, and it is the one
        // later passed to the favicon fetch.
        return CollectViewHolder(context, view, onClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: CollectViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class CollectViewHolder(
        var context: Context,
        itemView: View,
        private val onClick: (LinkCollect) -> Unit,
        private val onDeleteClick: (LinkCollect) -> Unit // 删除回调
    ) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        private val urlView: TextView = itemView.findViewById(R.id.urlTextView)
        private val dateView: TextView = itemView.findViewById(R.id.dateTextView)
        private val faviconView: ImageView = itemView.findViewById(R.id.faviconImageView)
        private val deleteButton: ImageView = itemView.findViewById(R.id.delete)
        /**
         * Null until the first bind, so a tap before binding invokes neither callback.
         */
        private var currentItem: LinkCollect? = null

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

        fun bind(link: LinkCollect) {
            currentItem = link
            titleView.text = link.title
            urlView.text = link.url
            // A new formatter is built on every bind and prints the stored millisecond timestamp
            // in the device's default time zone, 24-hour clock, e.g. year-month-day hours:minutes.
            dateView.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(Date(link.timestamp))
            // The icon is loaded on every bind; a callback that arrives after the row was bound to
            // another link is dropped.
            WebMainTool.fetchFavicon(context, link.url) { favicon ->
                if (currentItem != link) return@fetchFavicon
                // No icon found falls back to the app's bundled logoall drawable.
                if (favicon == null) {
                    faviconView.setImageResource(R.drawable.logoall)
                } else {
                    faviconView.setImageBitmap(favicon)
                }
            }
        }
    }
}
