/*
 * Shows a hot-start splash ad when the app comes back from the background after at least 1200 ms
 * away. A counter of started activities marks the moment the app goes to the background and asks
 * the splash manager to cache an ad then. When the counter returns to one, onHotStart either shows
 * a ready ad at once or loads one and shows it on success. Two flags stop a second splash or a
 * second load from starting while one is already running.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.pelbenor.uibase.ybkj.YbApplication
import com.pelbenor.uibaseads.toponad.YbAdHotSplashInterface
import com.pelbenor.uibaseads.toponad.YbAdPreInitPrivacy
import com.pelbenor.uibaseads.toponad.YbAdSplashShowActivity
import com.pelbenor.uibaseads.toponad.YbAdTopOnConfig
import com.pelbenor.uibaseads.toponad.YbAdTopOnSplashManager

open class YbAdApplication : YbApplication() {

    /**
     * Counts activities that are started but not yet stopped; 0 means the app is in the
     * background.
     */
    private var activityCount = 0
    /**
     * Stays 0 until the first time the app goes to the background, so a cold start never counts as
     * a hot start.
     */
    private var backgroundTimestamp = 0L
    private var isShowingSplash = false
    private var isLoadingHotSplash = false

    override fun onCreate() {
        YbAdPreInitPrivacy()
        super.onCreate()
        YbAdTool.initTabDetailAdListener()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                activityCount++
                if (activityCount == 1 && backgroundTimestamp > 0) {
                    val duration = System.currentTimeMillis() - backgroundTimestamp
                    backgroundTimestamp = 0L
                    if (duration >= 1200L && !isShowingSplash) {
                        onHotStart(activity)
                    }
                }
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount <= 0) {
                    activityCount = 0
                    backgroundTimestamp = System.currentTimeMillis()
                    cacheHotSplashOnBackground()
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // 热启动广告展示 Activity 销毁时重置标志位
                if (activity is YbAdSplashShowActivity) {
                    isShowingSplash = false
                }
            }
        })
    }

    private fun onHotStart(activity: Activity) {
        // 如果是广告 Activity 自身的恢复，跳过
        if (activity is YbAdSplashShowActivity) return
        if (!YbAdTool.checkADOpen(YbAdTool.hot_splash_key, activity)) return

        val splashManager = YbAdTopOnSplashManager.getInstance()

        // 有可用热启动广告，直接展示
        if (splashManager.isHotSplashReady()) {
            showHotSplashActivity(activity)
            return
        }

        // 没有缓存广告，实时加载后展示
        // 避免重复加载：如果已经在加载中，跳过
        if (isLoadingHotSplash) return

        isLoadingHotSplash = true
        // Replaces any earlier listener on the shared manager, so only the most recent load
        // reports back here.
        splashManager.hotListen = object : YbAdHotSplashInterface {
            override fun loadSuccess() {
                isLoadingHotSplash = false
                // Shows over the activity that was started, captured when loading began, unless
                // the app went to the background again meanwhile.
                if (activityCount > 0) showHotSplashActivity(activity)
            }
            override fun loadFail() {
                isLoadingHotSplash = false
            }
            override fun loadDismiss() {}
        }
        splashManager.loadHotSplash(activity.applicationContext)
    }

    private fun showHotSplashActivity(activity: Activity) {
        // Set before the launch so that another start during it is not treated as a hot start;
        // onActivityDestroyed clears it.
        isShowingSplash = true
        activity.startActivity(Intent(activity, YbAdSplashShowActivity::class.java))
    }

    private fun cacheHotSplashOnBackground() {
        // Caching is tried only after ad setup has succeeded, when a placement ID is set and when
        // the hot splash switch is on.
        if (!YbAdTopOnConfig.isInitSuccess()) return
        if (YbAdTopOnConfig.toponOpenPlacementID.isEmpty()) return
        if (!YbAdTool.checkADOpen(YbAdTool.hot_splash_key, this)) return

        YbAdTopOnSplashManager.getInstance().loadHotSplashCache(this)
    }
}
