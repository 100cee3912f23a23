/*
 * Shows saved URL entries as a grid. Each row inflates item_list_home into a ListHomeViewHolder
 * that gets both callbacks once at creation. Binding then hands it the entry and its position, so
 * clicks and deletes report them back.
 */
package com.galletec.chliulanqichbb.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.sqlit.UrlSaveData

/**
 * 混合列表适配器
 *
 * 负责管理首页网址列表的网格展示
 *
 * @param context 上下文
 * @param allList 混合列表数据集合
 * @param onDeleteClick item删除回调，参数为：
 *                          - 数据实体
 *                          - 目标索引
 * @param onItemClick item点击回调，参数为：
 *                          - 数据实体
 *                          - 目标索引
 */
class MixedListAdapter(
    private val context: Context,
    var allList: List<UrlSaveData>,
    private val onDeleteClick: (UrlSaveData, Int) -> Unit,
    private val onItemClick: (UrlSaveData, Int) -> Unit
) : RecyclerView.Adapter<ListHomeViewHolder>() {

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHomeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_home, parent, false)
        return ListHomeViewHolder(context,view, onDeleteClick, onItemClick)
    }

    /**
     * 绑定ViewHolder数据
     */
    override fun onBindViewHolder(holder: ListHomeViewHolder, position: Int) {
        // allList is a public var, and assigning a new list does not refresh the grid until the
        // caller triggers a notify call.
        val item = allList[position]
        holder.bind(item, position)
    }

    /**
     * 获取列表item数量
     */
    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * 获取item ID，使用位置索引作为唯一标识
     */
    override fun getItemId(position: Int): Long {
        // IDs equal positions, so an ID follows the slot rather than the entry and changes when
        // items shift; RecyclerView only relies on it when stable IDs are enabled.
        return position.toLong()
    }
}
