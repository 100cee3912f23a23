/*
 * Shows a ranked hot-news list in a RecyclerView. The adapter holds the current list, and
 * submitList replaces it and redraws every row. Each ViewHolder binds one item's title and hot
 * value, derives its rank from the position, tints the rank badge and forwards clicks to
 * onItemClick.
 */
package com.galletec.chliulanqichbb.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.net.HotNewsItem

/**
 * 热点新闻列表适配器
 *
 * 负责将热点新闻列表数据展示到RecyclerView中，支持前三名特殊样式标记和点击事件
 *
 * @param items 初始化的新闻列表数据
 * @param onItemClick item点击事件回调，参数为点击的新闻实体
 */
class HotNewsAdapter(
    private var items: List<HotNewsItem> = listOf(),
    private val onItemClick: (HotNewsItem) -> Unit
) : RecyclerView.Adapter<HotNewsAdapter.ViewHolder>() {

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout params of item_hot_news apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_news, parent, false)
        return ViewHolder(view)
    }

    /**
     * 绑定ViewHolder数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * 获取列表item数量
     */
    override fun getItemCount(): Int = items.size

    /**
     * 提交新的数据列表并刷新视图
     *
     * @param newItems 新的新闻列表数据
     */
    fun submitList(newItems: List<HotNewsItem>) {
        items = newItems
        // Every row is redrawn because no diff is computed, and ranks and badge colors are
        // recomputed from the new positions.
        notifyDataSetChanged()
    }

    /**
     * RecyclerView ViewHolder 实现类
     *
     * 负责管理单个列表item的视图元素，包括排名、标题、热度值和点击事件
     *
     * @param itemView item布局根视图
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 排名数字视图 */
        private val rankView: TextView = itemView.findViewById(R.id.tv_rank)
        /** 新闻标题视图 */
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        /** 热度值视图 */
        private val hotView: TextView = itemView.findViewById(R.id.tv_hot)

        /**
         * 绑定数据到视图
         *
         * @param item 新闻实体数据
         * @param position item位置索引（0基数）
         */
        fun bind(item: HotNewsItem, position: Int) {
            // Positions start at 0, so position 0 shows rank 1 in red and position 3 shows rank 4
            // with the grey badge.
            val rank = position + 1

            rankView.text = rank.toString()
            titleView.text = item.title
            hotView.text = item.hot

            // 根据排名设置背景颜色：前三名红/橙/黄，其他灰色
            val rankColor = Color.parseColor(when (rank) {
                1 -> "#FD4D32"
                2 -> "#FD9B32"
                3 -> "#FDDB32"
                else -> "#717171"
            })

            val background = rankView.background
            // mutate() gives this badge its own drawable state, so tinting it does not recolor
            // other rows sharing the background; other background types keep their color.
            if (background is GradientDrawable) {
                (background.mutate() as GradientDrawable).setColor(rankColor)
            }

            // The listener is replaced on every bind, so it reports the item currently bound to
            // this holder.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
