/*
 * Holds only what setUsage computes and draws everything in onDraw on one reused Paint, so each
 * text or shape resets size, weight and colour before use. setUsage stores the total, splits used
 * space into three segment sizes, formats the remain text and invalidates. Until then the total is
 * 0, so only the title and the empty track appear.
 */
package com.galletec.chliulanqichbb.file

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.galletec.chliulanqichbb.R

/**
 * Storage card of the space overview: the storage title, available vs. total bytes, and a bar
 * whose coloured part is the used space split into media, documents and the rest.
 */
class StorageUsageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barRect = RectF()
    private val segmentColors = intArrayOf(
        ContextCompat.getColor(context, R.color.space_chart_media),
        ContextCompat.getColor(context, R.color.space_chart_document),
        ContextCompat.getColor(context, R.color.space_chart_other)
    )
    private var totalBytes = 0L
    private var segmentBytes = longArrayOf(0L, 0L, 0L)
    private var remainText = ""

    fun setUsage(totalBytes: Long, availableBytes: Long, mediaBytes: Long, documentBytes: Long) {
        this.totalBytes = totalBytes
        // Used is total minus available, clamped at 0; the third segment is the used bytes left
        // after media and documents, also clamped, e.g. 64 GB total, 20 GB free, 30 GB media and 5
        // GB documents leave 9 GB other.
        val usedBytes = (totalBytes - availableBytes).coerceAtLeast(0L)
        segmentBytes = longArrayOf(
            mediaBytes,
            documentBytes,
            (usedBytes - mediaBytes - documentBytes).coerceAtLeast(0L)
        )
        remainText = context.getString(
            R.string.file_manager_remain_format,
            SpaceUsageFormatter.formatSize(availableBytes),
            SpaceUsageFormatter.formatSize(totalBytes)
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val padding = 16 * density
        paint.textSize = 16 * density
        paint.isFakeBoldText = true
        paint.color = ContextCompat.getColor(context, R.color.space_text_body)
        canvas.drawText(context.getString(R.string.file_manager_storage), padding, padding + paint.textSize, paint)
        paint.textSize = 12 * density
        paint.isFakeBoldText = false
        paint.color = ContextCompat.getColor(context, R.color.space_text_subtle)
        // Right-aligned by subtracting the measured width; the baseline at padding + 16dp matches
        // the title's, whose text size is 16dp.
        canvas.drawText(remainText, width - padding - paint.measureText(remainText), padding + 16 * density, paint)

        val barHeight = 10 * density
        val radius = barHeight / 2
        barRect.set(padding, height - padding - barHeight, width - padding, height - padding)
        paint.color = ContextCompat.getColor(context, R.color.space_track)
        canvas.drawRoundRect(barRect, radius, radius, paint)
        // No segments are drawn without a total, which also keeps the share below from dividing by
        // zero.
        if (totalBytes <= 0L) {
            return
        }
        // Segments are laid end to end from the left, each as wide as its share of the total.
        var left = padding
        val barWidth = width - 2 * padding
        segmentBytes.forEachIndexed { index, bytes ->
            val right = (left + barWidth * bytes / totalBytes).coerceAtMost(width - padding)
            if (right > left) {
                paint.color = segmentColors[index]
                canvas.drawRect(left, barRect.top, right, barRect.bottom, paint)
            }
            left = right
        }
    }
}
