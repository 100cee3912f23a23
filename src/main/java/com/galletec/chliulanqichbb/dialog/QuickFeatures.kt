/*
 * Holds one quick-feature grid item: its id, label and icon drawable.
 */
package com.galletec.chliulanqichbb.dialog

import androidx.annotation.DrawableRes

data class QuickFeatures(
    val id:Int = 0,
    val name:String,
    @DrawableRes val iconRes: Int?
)
