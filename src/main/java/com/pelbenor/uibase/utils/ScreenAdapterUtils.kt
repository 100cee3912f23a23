package com.pelbenor.uibase.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

object ScreenAdapterUtils {

    /** Content drawn under a transparent status bar, with dark status bar icons. */
    fun transparentDark(activity: Activity) {
        val window = activity.window
        // Without this the window keeps fitting the system bars, and content cannot draw under the
        // transparent status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The status bar height in px, or 0 when the system has none. */
    fun getMarginTopHeight(context: Context): Int {
        // The platform dimen is looked up by name; an id of 0 means it does not exist, hence the 0
        // fallback.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
