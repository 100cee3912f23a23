/*
 * Writes info-level messages to logcat under one fixed tag.
 */
package com.pelbenor.uibase.utils

import android.util.Log

object YbLog {

    private const val TAG = "YbLog"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
