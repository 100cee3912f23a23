/*
 * Collects app-level helpers: manifest meta-data lookups, the switches stored from backend
 * answers, and starting the library's about, feedback and web pages through IntentStarter. Web
 * pages get their title from string resources and their URL from the two mutable fields, so an app
 * can point them elsewhere before opening them.
 */
package com.pelbenor.uibase.ybkj

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.pelbenor.uibase.R
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.YbSpHelper

object YbAppTool {

    /** 用户协议页面地址 */
    var userAgreementUrl = "https://api.backend.example/agreement/user.html"

    /** 隐私政策页面地址 */
    var privacyPolicyUrl = "https://api.backend.example/agreement/privacy.html"

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** 渠道：清单 meta-data UMENG_CHANNEL */
    fun getAppChannel(context: Context): String = metaData(context)?.getString("UMENG_CHANNEL") ?: "default"

    /** 友盟 AppKey：清单 meta-data UMENG_APPKEY，未配置时为 null */
    fun getUmengKey(context: Context): String? = metaData(context)?.getString("UMENG_APPKEY")

    /**
     * Reads the package's own meta-data. A manifest without any gives null, so the getters above
     * fall back to their defaults.
     */
    private fun metaData(context: Context): Bundle? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    /** 总开关：上次注册时后台返回的 enabled，未注册过时为开 */
    fun isAppTotalEnabled(context: Context): Boolean =
        YbSpHelper.sp(context).getBoolean(YbUserTool.KEY_APP_ENABLED, true)

    /** 本设备尚未上报隐私协议阅读记录时，记为待上报 */
    fun checkDeviceAndReport(context: Context) {
        // Only a device whose report never succeeded is marked, because reportPrivacyRead stores
        // the flag only on success.
        if (!YbSpHelper.sp(context).getBoolean(YbUserTool.KEY_PRIVACY_REPORTED, false)) {
            YbUserTool.pendingPrivacyReport = true
        }
    }

    /** 直接进入应用，不走统计和广告 */
    fun enterApp(activity: YbLauchActivity<*>) {
        activity.userDiDAgree()
    }

    fun showAbout(activity: Activity) {
        IntentStarter.create(activity).startFragment(YbAboutFragment::class.java)
    }

    fun showFeedBack(activity: Activity) {
        IntentStarter.create(activity).startFragment(YbFeedbackFragment::class.java)
    }

    fun showUserAgreementWeb(activity: Activity) {
        showWeb(activity, activity.getString(R.string.agree_yhxy), userAgreementUrl)
    }

    fun showPrivacyPolicyWeb(activity: Activity) {
        showWeb(activity, activity.getString(R.string.agree_yszc), privacyPolicyUrl)
    }

    private fun showWeb(activity: Activity, title: String, url: String) {
        // YbWebFragment reads its title and page from these same two keys.
        IntentStarter.create(activity).withData("title", title).withData("url", url)
            .startFragment(YbWebFragment::class.java)
    }
}
