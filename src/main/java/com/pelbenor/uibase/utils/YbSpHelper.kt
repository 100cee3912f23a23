package com.pelbenor.uibase.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's stored flags.
 */
object YbSpHelper {

    private const val SP_NAME = "yb_base_sp"
    private const val KEY_AGREEMENT = "agreement"

    /**
     * One preferences file shared with YbUserTool and YbAppTool, whose keys also live in it.
     */
    internal fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** Whether the user has accepted the agreement dialog. */
    fun isAgreement(context: Context): Boolean = sp(context).getBoolean(KEY_AGREEMENT, false)

    /**
     * Only ever stores true; nothing here clears the flag again.
     */
    fun setAgreement(context: Context) {
        sp(context).edit().putBoolean(KEY_AGREEMENT, true).apply()
    }
}
