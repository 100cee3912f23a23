/*
 * Launch screen that draws edge to edge, sets up the TopOn ad SDK once the user agrees, then shows
 * a full-screen splash ad over the content. The order is userDiDAgreeInitUM, then YbAdInit, then
 * onAdInitComplete, which adds a hidden overlay. The splash callbacks show and hide that overlay
 * and then call userDiDAgree. After 600 ms, YbAdTool.showCodeFInsert runs, and its callback
 * removes the overlay and resets the window flags.
 */
package com.pelbenor.uibaseads

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.pelbenor.uibase.ybkj.YbLauchActivity
import com.pelbenor.uibaseads.toponad.YbAdInit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class YbAdLauchActivity<VB : ViewBinding> : YbLauchActivity<VB>() {

    private var splashOverlay: ViewGroup? = null

    override fun setupWindowStyle() {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun userDiDAgreeInitUM(showAgree: Boolean) {
        // Passes false to the base method whatever value showAgree has.
        super.userDiDAgreeInitUM(false)
        YbAdInit(
            this,
            "YOUR_TOPON_APP_ID",
            "YOUR_TOPON_APP_KEY",
            "YOUR_PLACEMENT_ID_1",
            "YOUR_PLACEMENT_ID_1",
            "YOUR_PLACEMENT_ID_2",
            "YOUR_PLACEMENT_ID_3",
            "",
            "",
            { onAdInitComplete() }
        )
    }

    // TopOn 初始化完成后的回调，子类可 override 此方法实现自定义逻辑
    open fun onAdInitComplete() {
        // Adds the overlay straight onto the decor view so it sits above the content; it starts
        // hidden so nothing covers the screen before the first callback.
        val root = window.decorView as FrameLayout
        val container = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            visibility = View.GONE
            setBackgroundColor(Color.WHITE)
        }
        root.addView(container)
        splashOverlay = container

        YbAdTool.showCodeFSplashByView(this, container, {
            container.visibility = View.VISIBLE
        }, {
            // Hides the overlay and goes on with the normal launch before the second ad step runs.
            container.visibility = View.GONE
            userDiDAgree()
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the delay and the call after it are cancelled if the
                // activity is destroyed first.
                delay(600)
                YbAdTool.showCodeFInsert(this@YbAdLauchActivity, {
                    removeSplashOverlay()
                })
            }
        })
    }

    private fun removeSplashOverlay() {
        splashOverlay?.visibility = View.GONE
        (splashOverlay?.parent as? ViewGroup)?.removeView(splashOverlay)
        splashOverlay = null
        // Undoes the layout flag from setupWindowStyle; setting 0 on the next line clears every
        // system UI flag set there.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.systemUiVisibility = 0
    }
}
