/*
 * Controls an Activity's status bar through three settings: window flags with statusBarColor for
 * the background, the decor view's systemUiVisibility bits for fullscreen and layout, and, from
 * Android 11, the WindowInsetsController appearance for dark or light icons. Most public methods
 * pair setStatusBarColor with setStatusBarTextColor. The automatic variant first picks the icon
 * shade from the background's luminance. Call order matters: several methods assign
 * systemUiVisibility outright, wiping earlier bits, while setStatusBarTextColor only toggles the
 * light-status-bar bit, so it runs last. Nothing is cached; every call acts on the window as it is
 * at that moment.
 */
package com.galletec.chliulanqichbb.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * 状态栏工具类
 */
object StatusBarUtils {

    /**
     * 判断颜色是否为深色（用于自动适配黑白字）
     * @param color 颜色值
     * @return true表示深色，false表示浅色
     */
    private fun isDarkColor(@ColorInt color: Int): Boolean {
        // Inverts the luminance, so a background counts as dark when its luminance is 0.5 or less.
        // Gray 127 gives 0.498 and counts as dark; gray 128 gives 0.502 and counts as light.
        return 1 - calculateLuminance(color) >= 0.5
    }

    /**
     * 计算颜色亮度 (0-1，0为最暗，1为最亮)
     */
    private fun calculateLuminance(color: Int): Double {
        // Alpha is ignored, so fully transparent black (0) scores 0 and counts as dark. White
        // scores (0.299+0.587+0.114)*255/255 = 1.0.
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        // 使用加权平均计算亮度
        return (0.299 * r + 0.587 * g + 0.114 * b) / 255
    }

    /**
     * 获取状态栏高度（单位：像素）
     */
    fun getStatusBarHeight(activity: Activity): Int {
        // getIdentifier returns 0 when the framework has no such dimension, and that case yields a
        // height of 0 instead of an exception.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // Assigning instead of or-ing replaces every earlier systemUiVisibility bit, including the
        // light-status-bar bit on versions below Android 11.
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 恢复默认状态栏
     */
    fun resetStatusBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // Zero clears the fullscreen, layout and light-icon bits in one step.
        decorView.systemUiVisibility = 0
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    }

    /**
     * 沉浸式状态栏
     * @param activity 当前Activity
     * @param darkText 是否使用深色文字（浅色背景时建议为true）
     */
    fun setImmersiveStatusBar(activity: Activity, darkText: Boolean = false) {
        val window = activity.window
        val decorView = window.decorView
        window.statusBarColor = Color.TRANSPARENT

        // This assignment must come before setStatusBarTextColor. Below Android 11 it would
        // otherwise erase the light-status-bar bit that call sets.
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        // 设置文字颜色（黑/白）
        setStatusBarTextColor(activity, darkText)
    }

    /**
     * 设置状态栏（可选沉浸式）
     * @param activity 当前Activity
     * @param color 状态栏颜色
     * @param darkText 是否使用深色文字（false使用浅色文字）
     * @param immersive 是否沉浸式（false时仅设置颜色，不延伸布局）
     */
    fun setStatusBar(
        activity: Activity,
        @ColorInt color: Int = Color.TRANSPARENT,
        darkText: Boolean = false,
        immersive: Boolean = false
    ) {
        // In the immersive branch the bar is always transparent, whatever color is passed.
        if (immersive) {
            // 设置沉浸式状态栏
            setImmersiveStatusBar(activity, darkText)
        } else {
            // 设置状态栏颜色和文字颜色
            setStatusBarColor(activity, color)
            setStatusBarTextColor(activity, darkText)
        }
    }

    /**
     * 根据状态栏背景色设置合适的字体颜色
     * @param activity 当前Activity
     * @param backgroundColor 状态栏背景颜色
     */
    fun setStatusBarAutoTextColor(activity: Activity, @ColorInt backgroundColor: Int) {
        val isDark = isDarkColor(backgroundColor)
        setStatusBarColor(activity, backgroundColor)
        // Example: white gives luminance 1.0 and isDark false, so true is passed and dark icons
        // are drawn.
        setStatusBarTextColor(activity, !isDark) // 浅色背景用深色文字，深色背景用浅色文字
    }

    /**
     * 非沉浸式模式设置状态栏颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt color: Int,
        isTransparent: Boolean = false
    ) {
        val window = activity.window
        // The window paints statusBarColor only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and a
        // set FLAG_TRANSLUCENT_STATUS would override it, so both flags change before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = if (isTransparent) Color.TRANSPARENT else color
    }

    /**
     * 设置状态栏文字为深色（适合浅色背景）
     */
    fun setStatusBarDarkText(activity: Activity) {
        setStatusBarTextColor(activity, true)
    }

    /**
     * 渐变状态栏（目前仅使用起始颜色）
     */
    fun setStatusBarGradient(activity: Activity, @ColorInt startColor: Int, @ColorInt endColor: Int) {
        setStatusBarColor(activity, startColor)
    }

    /**
     * 设置状态栏文字为浅色（适合深色背景）
     */
    fun setStatusBarLightText(activity: Activity) {
        setStatusBarTextColor(activity, false)
    }

    /**
     * 半透明状态栏
     */
    fun setStatusBarSemiTransparent(activity: Activity, @ColorInt color: Int) {
        // Keeps the red, green and blue channels and sets alpha to 112 of 255 (about 44% opacity),
        // so any alpha already in color is discarded.
        setStatusBarColor(activity, Color.argb(112, Color.red(color), Color.green(color), Color.blue(color)))
    }

    /**
     * 设置状态栏文字颜色
     * @param isDark true=深色文字，false=浅色文字
     */
    fun setStatusBarTextColor(activity: Activity, isDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView

        // Both branches change only the light-status-bar setting and leave every other appearance
        // or visibility bit as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 使用WindowInsetsController（Android 11+）
            window.insetsController?.apply {
                if (isDark) {
                    // The second argument is the mask, so only APPEARANCE_LIGHT_STATUS_BARS is
                    // touched: it is turned on here and set to 0 (off) below.
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        } else {
            // Android 11 以下使用SystemUiVisibility
            val systemUiVisibility = decorView.systemUiVisibility
            // Read-modify-write: or sets the bit and and-with-inverse clears it, so fullscreen or
            // layout bits set by other methods survive.
            decorView.systemUiVisibility = if (isDark) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    fun setStatusBarTransparent(activity: Activity) {
        setStatusBarColor(activity, Color.TRANSPARENT, true)
    }

    /**
     * 设置状态栏可见性
     */
    fun setStatusBarVisibility(activity: Activity, visible: Boolean) {
        if (visible) {
            showStatusBar(activity)
        } else {
            hideStatusBar(activity)
        }
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // Only LAYOUT_STABLE remains, so content no longer lays out under the bar, and any
        // fullscreen or light-icon bit is cleared.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
