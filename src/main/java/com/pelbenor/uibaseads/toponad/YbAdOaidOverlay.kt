package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pelbenor.uibase.utils.DevicesIdUtils
import com.pelbenor.uibaseads.YbAdTool

/**
 * A small label with the device id (OAID) laid over a showing ad, while YbAdTool.showOaidOverlay
 * is on.
 */
object YbAdOaidOverlay {

    private const val OVERLAY_TAG = "yb_oaid_overlay"

    /** Over a splash shown in [viewGroup]; added once per container. */
    fun addOaidOverlay(activity: Activity, viewGroup: ViewGroup) {
        if (!YbAdTool.showOaidOverlay) return
        // The tag check keeps a second splash in the same container from stacking labels.
        if (viewGroup.findViewWithTag<View>(OVERLAY_TAG) != null) return
        viewGroup.addView(oaidLabel(activity))
    }

    /** Over the activity while an interstitial shows; returns the function that removes it. */
    fun showOaidOnInterstitial(activity: Activity): () -> Unit {
        // The no-op remover lets callers always invoke the result.
        if (!YbAdTool.showOaidOverlay) return {}
        val root = activity.window.decorView as ViewGroup
        val label = oaidLabel(activity)
        root.addView(label)
        return { root.removeView(label) }
    }

    private fun oaidLabel(activity: Activity) = TextView(activity).apply {
        tag = OVERLAY_TAG
        textSize = 10f
        setTextColor(Color.WHITE)
        // Half-transparent black: an alpha of 0x80 is 128 out of 255.
        setBackgroundColor(0x80000000.toInt())
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.START
        )
        // The text fills in when the id arrives; until then the label is empty.
        DevicesIdUtils.getDeviceID_Oaid(activity) { text = "OAID: $it" }
    }
}
