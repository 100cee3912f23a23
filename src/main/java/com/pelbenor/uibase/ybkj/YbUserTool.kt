package com.pelbenor.uibase.ybkj

import android.content.Context
import com.google.gson.JsonParser
import com.pelbenor.uibase.utils.YbSpHelper

/**
 * What the backend told about this user, kept in the library's preferences (YbSpHelper).
 */
object YbUserTool {

    internal const val KEY_APP_ENABLED = "app_enabled"
    internal const val KEY_AD_CONFIG = "ad_config"
    internal const val KEY_PRIVACY_REPORTED = "privacy_reported"

    /** 屏蔽地区：跳过统计和广告，直接进入应用 */
    var canGoToTarget = false

    /** 隐私协议阅读记录待上报 */
    var pendingPrivacyReport = false

    /**
     * The switch [key] of the last ad config the backend returned; off when there is none.
     */
    fun appSingleOpen(context: Context, key: String): Boolean {
        val config = YbSpHelper.sp(context).getString(KEY_AD_CONFIG, null) ?: return false
        // A missing key reads as off. For example, config {"codeSplashOne":true} gives true for
        // codeSplashOne and false for codeSplashTwo.
        return JsonParser.parseString(config).asJsonObject.get(key)?.asBoolean ?: false
    }
}
