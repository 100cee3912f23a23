/*
 * Receives the text of a clicked span as a plain string.
 */
package com.pelbenor.uibase.ybkj

interface OnSpannableClickListener {
    fun onSpannableClick(clickedText: String)
}
