package com.pelbenor.uibase.utils

import android.content.Context
import java.util.UUID

/**
 * The device id: a random UUID made on first use and kept in the library's preferences.
 */
object DevicesIdUtils {

    private const val KEY_DEVICE_ID = "device_id"

    /**
     * The callback runs at once on the calling thread. The id stays until the app's data is
     * cleared.
     */
    fun getDeviceID_Oaid(context: Context, callback: (String) -> Unit) {
        val sp = YbSpHelper.sp(context)
        val id = sp.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString(KEY_DEVICE_ID, it).apply()
        }
        callback(id)
    }
}
