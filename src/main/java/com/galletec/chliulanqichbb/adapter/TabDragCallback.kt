/*
 * Adapts ItemTouchHelper to two lambdas: items drag in all four directions and swipe away to the
 * left or right. Both hooks pass bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1)
 * for a holder not bound to an adapter, so the lambdas must check for it. onMove's Boolean tells
 * ItemTouchHelper whether the move took place.
 */
package com.galletec.chliulanqichbb.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格卡片的拖拽排序与侧滑删除：拖动到新位置交给 onMove，左右滑出交给 onSwiped
 */
class TabDragCallback(
    private val onMove: (fromPosition: Int, toPosition: Int) -> Boolean,
    private val onSwiped: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return onMove.invoke(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped.invoke(viewHolder.bindingAdapterPosition)
    }
}
