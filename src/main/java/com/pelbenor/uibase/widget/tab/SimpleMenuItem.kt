/*
 * A text view whose only addition is an icon drawn before its text, taken from the layout
 * attribute or set later in code.
 */
package com.pelbenor.uibase.widget.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelbenor.uibase.R

/**
 * A tab's icon, shown as the left compound drawable (attr `icon`).
 */
class SimpleMenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // A missing icon attribute leaves the view with no drawable, and the typed array is
        // recycled either way.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleMenuItem)
        a.getDrawable(R.styleable.SimpleMenuItem_icon)?.let { setIcon(it) }
        a.recycle()
    }

    fun setIcon(drawable: Drawable) {
        // Intrinsic bounds keep the drawable at its own size, and each call clears any top, right
        // or bottom drawable.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
