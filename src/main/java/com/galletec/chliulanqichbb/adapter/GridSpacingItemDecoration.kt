package com.galletec.chliulanqichbb.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 网格列表间距装饰器
 *
 * 负责为网格布局的RecyclerView item设置行列间距，实现等间距的网格展示效果
 *
 * @param spanCount 每行展示的列数
 * @param spacing 间距尺寸（px）
 * @param includeEdge 是否包含边缘间距，控制第一行item顶部和边缘间距
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * 计算每个item的间距偏移量
     *
     * 支持两种模式：
     * - includeEdge=true: 所有边都有间距
     * - includeEdge=false: 只有item之间有间距，左右两侧无额外间距
     *
     * @param outRect 输出间距矩形，设置item的各方向边距
     * @param view 当前item view
     * @param parent 父容器RecyclerView
     * @param state RecyclerView当前状态
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter position, not the child index, so column and first-row checks follow the data
        // order.
        val position = parent.getChildAdapterPosition(view)
        // Assumes items fill rows left to right, one span per item.
        val column = position % spanCount

        if (includeEdge) {
            // 包含边缘间距模式：所有方向都有间距
            outRect.left = spacing - column * spacing / spanCount
            // Example with spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30. Each inner gap is 10+20 = 30, the same as the outer edges.
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top gap; for later rows the row above supplies it through
            // its bottom.
            if (position < spanCount) {
                // 第一行需要顶部间距
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // 不包含边缘间距模式：只有item之间的间距
            outRect.left = column * spacing / spanCount
            // Example with spanCount 3 and spacing 30: left/right are 0/20, 10/10 and 20/0. Inner
            // gaps are 30 and there is no outer margin.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                // 非第一行需要顶部间距，第一行不需要
                outRect.top = spacing
            }
        }
    }
}
