package com.galletec.chliulanqichbb.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.sqlit.UrlSaveData
import com.galletec.chliulanqichbb.util.WebMainTool

/**
 * 首页列表ViewHolder
 *
 * 负责管理首页网格列表中单个item的视图实现，包含图片和删除功能
 *
 * @param context            上下文（用于加载图片）
 * @param itemView          item布局根视图
 * @param onDeleteClick     删除按钮点击回调，参数为：
 *                          - 数据实体
 *                          - item位置
 * @param onClick    item点击回调，参数为：
 *                          - 数据实体
 *                          - item位置
 */
class ListHomeViewHolder(var context: Context,
    itemView: View,
    private val onDeleteClick: (UrlSaveData, Int) -> Unit,
    private val onClick: (UrlSaveData, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /** 首页/书签图片视图 */
    private val homeImageView: ImageView = itemView.findViewById(R.id.homeimagev)
    /** 删除按钮视图 */
    private val deleteView: ImageView = itemView.findViewById(R.id.del)

    /** 网址数据实体 */
    private var data: UrlSaveData? = null
    /** 当前item位置 */
    private var position: Int = 0

    /**
     * Listeners are set once per holder and read data and position at click time, so they follow
     * the latest bind.
     */
    init {
        // 设置item点击监听器
        itemView.setOnClickListener {
            // Clicks before the first bind do nothing because data is still null.
            data?.let { data ->
                onClick(data, position)
            }
        }
        deleteView.setOnClickListener {
            println()
            data?.let { data ->
                onDeleteClick(data, position)
            }
        }
    }

    /**
     * 绑定数据到视图
     *
     * @param data     网址数据实体
     * @param position item位置索引
     */
    fun bind(data: UrlSaveData, position: Int) {
        this.data = data
        this.position = position
        // 加载图片
        val homeImage: Bitmap?
        if(data.type==1){
            homeImage = WebMainTool.homeImage
        }else{
            // Without a favicon name there is no picture, so a recycled view is cleared below.
            homeImage= data.faviconName?.let { WebMainTool.loadBitmap(context,it) }
        }
        // A null bitmap clears the image.
        homeImageView.setImageBitmap(homeImage)//设置图片
    }
}
