/*
 * Stateless helpers that turn byte counts and epoch milliseconds into display text.
 */
package com.galletec.chliulanqichbb.file

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SpaceUsageFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Binary units with one decimal above bytes: 512 -> "512 B", 1536 -> "1.5 KB".
     */
    fun formatSize(bytes: Long): String {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        // Divides by 1024 until the value is below it or the unit reaches TB, so 2048 TB prints
        // "2048.0 TB"; negative input was clamped and prints "0 B".
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${value.toLong()} B" else String.format(Locale.ROOT, "%.1f %s", value, units[unit])
    }

    fun formatDate(millis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
    }
}
