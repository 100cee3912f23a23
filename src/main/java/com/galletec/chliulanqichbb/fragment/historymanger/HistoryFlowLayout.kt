/*
 * Places visible children left to right in rows and wraps to a new row when the next child would
 * not fit the width. onMeasure walks the children once to add up row heights for its own height.
 * onLayout then rebuilds the rows from the final width, stores them in lineViews and lineHeights,
 * and places each child vertically centred in its row. Spacing is held in pixels, converted from
 * dp in init and in the setters, which then request a new layout.
 */
package com.galletec.chliulanqichbb.fragment.historymanger

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class HistoryFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Rows built by onLayout: each entry is the children of one row in child order, and
     * lineHeights holds that row's tallest height at the same index.
     */
    private val lineViews = mutableListOf<List<View>>()
    private val lineHeights = mutableListOf<Int>()

    /**
     * Given in dp here and replaced with pixels in init; on a density 2.0 screen 12 becomes 24 px
     * and 16 becomes 32 px.
     */
    private var verticalSpacing = 12
    private var horizontalSpacing = 16


    init {
        verticalSpacing = dp2px(verticalSpacing)
        horizontalSpacing = dp2px(horizontalSpacing)
    }

    /**
     * Row breaking is recomputed here from the full width by the same rule that onMeasure counts
     * rows with.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Cleared first because onLayout runs on every layout pass, and rows from an earlier pass
        // would otherwise be placed again.
        lineViews.clear()
        lineHeights.clear()

        val width = r - l
        var lineWidth = paddingLeft
        var lineHeight = 0
        var lineViewsTemp = mutableListOf<View>()

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // GONE children take no width, no height and no spacing, and onLayout never places
            // them.
            if (child.visibility == View.GONE) continue

            // Re-measured within this layout's own size, as onMeasure measured them.
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // The break test here includes paddingRight and one spacing; a row's first child never
            // breaks, so no empty row is added.
            if (lineViewsTemp.isNotEmpty() && lineWidth + childWidth + paddingRight + horizontalSpacing > width) {
                // 换行
                lineViews.add(lineViewsTemp.toList())
                lineHeights.add(lineHeight)
                // 创建新的可变列表
                lineViewsTemp = mutableListOf()
                lineViewsTemp.add(child)
                lineWidth = paddingLeft + childWidth
                lineHeight = childHeight
            } else {
                // 添加到当前行
                if (lineViewsTemp.isNotEmpty()) {
                    // Example with width 300, paddings of 10 and spacing 32: a row at lineWidth
                    // 150 takes a 100-wide child, since 150 + 100 + 10 + 32 = 292 is not over 300,
                    // and lineWidth becomes 282; a following 20-wide child breaks, since 282 + 20
                    // + 10 + 32 = 344.
                    lineWidth += horizontalSpacing
                }
                lineViewsTemp.add(child)
                lineWidth += childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }

        // 添加最后一行
        if (lineViewsTemp.isNotEmpty()) {
            // A row is closed only when a later child breaks it, so the last open row is added
            // here; with no visible children both lists stay empty and nothing is placed.
            lineViews.add(lineViewsTemp.toList())
            lineHeights.add(lineHeight)
        }

        // 布局所有子View
        var top = paddingTop
        for (i in lineViews.indices) {
            val line = lineViews[i]
            val lineH = lineHeights[i]
            var left = paddingLeft

            for (j in line.indices) {
                val child = line[j]
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // 垂直居中
                val childTop = top + (lineH - childHeight) / 2

                // Each child keeps the size from the measure above; with lineH 40 and a 30-tall
                // child, childTop is top + 5.
                child.layout(left, childTop, left + childWidth, childTop + childHeight)

                left += childWidth
                // Spacing goes only between children, as lineWidth was summed, so the last child
                // in a row has no trailing gap.
                if (j < line.size - 1) {
                    left += horizontalSpacing
                }
            }

            top += lineH
            if (i < lineViews.size - 1) {
                top += verticalSpacing
            }
        }
    }

    /**
     * Reports the given width in every mode; the height is the given size when EXACTLY, else the
     * rows' heights plus vertical spacing and padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 测量所有子View
        val count = childCount
        var totalHeight = paddingTop + paddingBottom
        var lineHeight = 0
        var lineWidth = paddingLeft + paddingRight
        var lineEmpty = true

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // Measured against this layout's own specs, so a child may be as wide as the width
            // spec minus padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 检查是否需要换行
            if (!lineEmpty && lineWidth + childWidth + horizontalSpacing > widthSize) {
                // 换行
                totalHeight += lineHeight + verticalSpacing
                // A breaking child closes the previous row by adding its height and one vertical
                // spacing to totalHeight, then starts the new row alone.
                lineWidth = paddingLeft + paddingRight + childWidth
                lineHeight = childHeight
            } else {
                // Spacing only after another child in this row, as onLayout places them.
                if (!lineEmpty) {
                    lineWidth += horizontalSpacing
                }
                lineWidth += childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
            // Set after the first visible child, so that child never breaks even when it is wider
            // than the whole width.
            lineEmpty = false
        }

        val finalHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            // The open row is not yet in totalHeight, so its height is added here; with no visible
            // children only the vertical padding remains.
            totalHeight + lineHeight
        }

        setMeasuredDimension(widthSize, finalHeight)
    }

    /**
     * Takes dp values; each setter converts them to pixels and requests layout so both passes use
     * the new spacing.
     */
    fun setSpacing(horizontal: Int, vertical: Int) {
        horizontalSpacing = dp2px(horizontal)
        verticalSpacing = dp2px(vertical)
        requestLayout()
    }

    fun setHorizontalSpacing(spacing: Int) {
        horizontalSpacing = dp2px(spacing)
        requestLayout()
    }

    fun setVerticalSpacing(spacing: Int) {
        verticalSpacing = dp2px(spacing)
        requestLayout()
    }

    private fun dp2px(dp: Int): Int {
        // Truncates toward zero, so on density 1.5 a spacing of 5 dp gives 7 px.
        return (dp * resources.displayMetrics.density).toInt()
    }
}
