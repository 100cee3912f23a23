/*
 * Room entity for one web_history row. An id of 0 lets Room generate it on insert, the timestamp
 * defaults to the creation time in milliseconds, and visitCount starts at 1.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "web_history")
data class WebHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val url: String,
    val title: String,
    val favicon: ByteArray? = null,
    val timestamp: Long = Date().time,
    val visitCount: Int = 1
) {
    // favicon 按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebHistory
        if (id != other.id) return false
        if (url != other.url) return false
        if (title != other.title) return false
        // Two null favicons count as equal, but a null favicon never equals a non-null one.
        if (favicon != null) {
            if (other.favicon == null) return false
            if (!favicon.contentEquals(other.favicon)) return false
        } else if (other.favicon != null) return false
        if (timestamp != other.timestamp) return false
        return visitCount == other.visitCount
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        // Hashes the same fields as equals, with favicon hashed by content, so equal objects get
        // equal hashes. A null favicon adds 0.
        result = 31 * result + (favicon?.contentHashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + visitCount
        return result
    }
}
