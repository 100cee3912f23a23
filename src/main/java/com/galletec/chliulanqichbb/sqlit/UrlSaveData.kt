/*
 * Room entity for the UrlSaveDatas bookmark table, with hand-written equals and hashCode over all
 * five columns, so changing the mutable timestamp also changes equality and the hash.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 书签的 UrlSaveData 实体类
 */
@Entity(tableName = "UrlSaveDatas")
data class UrlSaveData(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val url: String,
    val type:Int,
    val faviconName:String?=null,
    var timestamp: Long = System.currentTimeMillis()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UrlSaveData

        if (id != other.id) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (timestamp != other.timestamp) return false
        // For faviconName, both null counts as equal, exactly one null as unequal, and otherwise
        // the strings are compared by content.
        if (faviconName == null && other.faviconName == null) return true
        if (faviconName != null && other.faviconName != null) {
            return faviconName.contentEquals(other.faviconName)
        }
        return false
    }

    /**
     * Combines the same fields equals checks, using 31 as the multiplier and 0 for a null
     * faviconName.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + url.hashCode()
        result = 31 * result + type
        result = 31 * result + (faviconName?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
