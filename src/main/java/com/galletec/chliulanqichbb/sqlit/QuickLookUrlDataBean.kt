/*
 * Room entity for the quick_links table; Room assigns id on insert while it is 0, and createdAt is
 * stamped when the object is built.
 */
package com.galletec.chliulanqichbb.sqlit

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quick_links")
data class QuickLookUrlDataBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val cid: Int,
    val name: String,
    val url: String,
    @DrawableRes val iconRes: Int? = null,  // 自定义图标资源，可为空
    val createdAt: Long = System.currentTimeMillis()
)
