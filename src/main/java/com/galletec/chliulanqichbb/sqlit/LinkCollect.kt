/*
 * Room row for one saved link. An id of 0 lets Room assign the key on insert.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "linkcollects")
data class LinkCollect(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val url: String,
    val title: String,
    val timestamp: Long = System.currentTimeMillis()
)
