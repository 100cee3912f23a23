/*
 * Converts dp to pixels with system density, rounded (10 dp at 2.75 gives 28); reads screen width.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.content.res.Resources

object DisplayUtils {

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
