/*
 * Adds Kotlin extension functions on Activity, each forwarding to the same-named StatusBarUtils
 * method with the receiver as the activity argument. Java callers see them as static methods of
 * StatusBarUtilsKt that take the Activity as their first parameter, because of the JvmName.
 */
@file:JvmName("StatusBarUtilsKt")

package com.galletec.chliulanqichbb.util

import android.app.Activity
import androidx.annotation.ColorInt

/**
 * 对 StatusBarUtils 的扩展，简化调用
 */

/**
 * 获取状态栏高度
 */
fun Activity.getStatusBarHeight(): Int {
    return StatusBarUtils.getStatusBarHeight(this)
}

/**
 * 隐藏状态栏
 */
fun Activity.hideStatusBar() {
    StatusBarUtils.hideStatusBar(this)
}

/**
 * 设置沉浸式状态栏（透明）
 *
 * @param darkText 是否使用深色文字（true: 深色文字/false: 浅色文字）
 */
fun Activity.setImmersiveStatusBar(darkText: Boolean = false) {
    StatusBarUtils.setImmersiveStatusBar(this, darkText)
}

/**
 * 设置状态栏颜色
 *
 * @param color 状态栏背景色
 * @param isTransparent 是否设置为透明
 */
fun Activity.setStatusBarColor(
    @ColorInt color: Int,
    isTransparent: Boolean = false
) {
    // With isTransparent true the bar becomes transparent and color has no effect.
    StatusBarUtils.setStatusBarColor(this, color, isTransparent)
}

/**
 * 设置状态栏文字为深色（适用于浅色背景）
 */
fun Activity.setStatusBarDarkText() {
    StatusBarUtils.setStatusBarDarkText(this)
}

/**
 * 设置状态栏文字为浅色（适用于深色背景）
 */
fun Activity.setStatusBarLightText() {
    StatusBarUtils.setStatusBarLightText(this)
}

/**
 * 设置透明状态栏
 */
fun Activity.setStatusBarTransparent() {
    StatusBarUtils.setStatusBarTransparent(this)
}

/**
 * 显示状态栏
 */
fun Activity.showStatusBar() {
    StatusBarUtils.showStatusBar(this)
}
