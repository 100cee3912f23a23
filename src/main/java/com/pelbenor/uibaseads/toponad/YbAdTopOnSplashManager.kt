/*
 * Keeps a single TopOn splash ad in one process-wide instance and serves cold-start display in a
 * container, hot-start loading and showing, and silent background preloads from that one slot.
 * Each load path stores a new ATSplashAd bound to its own listener in splashAd, while the show
 * paths reuse a ready ad after giving it a new listener. Whenever an ad is shown, the show is
 * reported through YbAdTool and preloadNextAd swaps the slot for a listener-less ad, so the next
 * request can find it ready. Caller callbacks (listener, hotListen) are cleared after a terminal
 * event, so callers must set them again before each use.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

class YbAdTopOnSplashManager private constructor() {

    /**
     * The one shared slot: loadHotSplash and preloadNextAd overwrite it unconditionally, while
     * loadSplash, loadSplashOnly and loadHotSplashCache keep it when it is already ready.
     */
    private var splashAd: ATSplashAd? = null

    var hotListen: YbAdHotSplashInterface? = null

    /**
     * Set by the caller before loadSplash; it is cleared after a failure, timeout or close, and
     * while it is non-null loadHotSplashCache treats the current ad as owned by a pending
     * loadSplash.
     */
    var listener: YbAdShowCompleteInterface? = null

    var hotOtherListen: YbAdHotSplashOtherInterface? = null

    companion object {
        fun getInstance(): YbAdTopOnSplashManager = InstanceHelper.sSingle
    }

    /**
     * A Kotlin object is initialised on first access to InstanceHelper, which gives one lazily
     * created instance for getInstance.
     */
    object InstanceHelper {
        val sSingle = YbAdTopOnSplashManager()
    }

    private fun createSplashAd(context: Context, adListener: ATSplashAdListener): ATSplashAd {
        // The 5000 is passed as the SDK load timeout; the preload paths instead pass 0 and no
        // listener.
        val ad = ATSplashAd(context, YbAdTopOnConfig.toponOpenPlacementID, adListener, 5000)
        setScreenSizeLocalExtra(context, ad)
        return ad
    }
    private fun showInContainer(activity: Activity, container: ViewGroup?) {
        container?.removeAllViews()
        container?.visibility = View.VISIBLE
        // splashAd is read when the posted block runs, not when it is posted, so if a load
        // replaces the slot in between, the newer ad is the one shown.
        container?.post {
            splashAd?.show(activity, container)
        }
    }
    fun setScreenSizeLocalExtra(context: Context, ad: ATSplashAd) {
        // 获取真实屏幕尺寸（包括状态栏和导航栏）
        val realSize = getRealScreenSize(context)
        // For example, a 1080 by 2400 window gives key_width 1080 and key_height 2400.
        ad.setLocalExtra(mutableMapOf(
            "key_width" to realSize.x,
            "key_height" to realSize.y
        ))
    }
    fun getRealScreenSize(context: Context): Point {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30 and above, the size comes from the current window bounds; below that, from the
        // display's real size, and both include the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上
            val metrics = windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            point.set(bounds.width(), bounds.height())
        } else {
            // Android 11 以下
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
        }
        return point
    }
    fun isHotSplashReady(): Boolean {
        // The safe call yields null when no ad exists, and comparing with true turns that null
        // into false.
        return splashAd?.isAdReady == true
    }
    fun loadHotSplash(context: Context) {
        splashAd =  createSplashAd(context, object : ATSplashAdListener {
            // A fill after the timeout (isTimeout) was already reported as loadFail; the ad stays
            // cached for the next hot start.
            override fun onAdLoaded(isTimeout: Boolean) {
                if (!isTimeout) hotListen?.loadSuccess()
            }

            override fun onNoAdError(error: AdError) {
                hotListen?.loadFail()
            }

            override fun onAdShow(info: ATAdInfo) {
                YbAdTool.appAdUploadCount(context, info)
                // After this call splashAd refers to the new preload, so isHotSplashReady reports
                // on that ad, not on the one now on screen.
                preloadNextAd(context)
            }

            override fun onAdClick(info: ATAdInfo) {
            }
            override fun onAdDismiss(info: ATAdInfo, extra: ATSplashAdExtraInfo) {
                hotListen?.loadDismiss()
                // Cleared so that a dismiss is reported only once; the next hot start must assign
                // hotListen again.
                hotListen = null
            }
            override fun onAdLoadTimeout() {
                hotListen?.loadFail()
            }
        })
        splashAd?.loadAd()
    }
    fun loadHotSplashCache(context: Context) {
        // An ad that is already ready is kept, which avoids discarding a filled ad with a reload,
        // and so is the ad of a loadSplash whose caller still waits for its outcome.
        if (splashAd?.isAdReady == true || (splashAd != null && listener != null)) return
        val applicationContext = context.applicationContext
        // With no listener, the outcome of this load can be seen only through isAdReady.
        splashAd = ATSplashAd(applicationContext, YbAdTopOnConfig.toponOpenPlacementID, null, 0)
        setScreenSizeLocalExtra(context, splashAd!!)
        splashAd!!.loadAd()
    }
    /**
     * 加载并在容器中展示开屏广告，已有缓存广告时直接展示
     */
    fun loadSplash(activity: Activity, container: ViewGroup?) {
        val adListener = object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // A fill after the timeout is not shown: the caller was already told it failed.
                if (!isTimeout) showInContainer(activity, container)
            }

            override fun onNoAdError(error: AdError) {
                listener?.adShowFail()
                listener = null
            }

            override fun onAdShow(info: ATAdInfo) {
                listener?.adShowSuccess()
                YbAdTool.appAdUploadCount(activity, info)
                preloadNextAd(activity)
                container?.let {
                    YbAdOaidOverlay.addOaidOverlay(activity,it)
                }
            }
            override fun onAdClick(info: ATAdInfo) {
            }
            override fun onAdDismiss(info: ATAdInfo, extra: ATSplashAdExtraInfo) {
                listener?.adShowClose()
                listener = null
                container?.visibility = View.GONE
            }

            override fun onAdLoadTimeout() {
                listener?.adShowFail()
                listener = null
            }
        }
        val cachedAd = splashAd
        // A ready cached ad will not call onAdLoaded again, so its listener is swapped for this
        // caller's and it is shown at once.
        if (cachedAd != null && cachedAd.isAdReady) {
            cachedAd.setAdListener(adListener)
            showInContainer(activity, container)
            return
        }
        // Without a ready ad, a fresh one is loaded, and showing waits for onAdLoaded.
        splashAd =  createSplashAd(activity, adListener)
        splashAd?.loadAd()
    }
    /**
     * 纯加载广告，不展示不销毁
     * 预拉取，提前加载
     */
    fun loadSplashOnly(context: Context, onResult: (Boolean) -> Unit) {
        // A ready ad answers true at once without a new load; otherwise onResult comes from the
        // SDK callbacks, and a fill after the timeout adds no second answer.
        if (splashAd?.isAdReady == true) {
            onResult(true)
            return
        }
        splashAd = createSplashAd(context, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                if (!isTimeout) onResult(true)
            }
            override fun onNoAdError(error: AdError) {
                onResult(false)
            }
            override fun onAdShow(info: ATAdInfo) {
            }
            override fun onAdClick(info: ATAdInfo) {
            }
            override fun onAdDismiss(info: ATAdInfo, extra: ATSplashAdExtraInfo) {
            }
            override fun onAdLoadTimeout() {
                onResult(false)
            }
        })
        splashAd?.loadAd()
    }
    /**
     * Replaces the slot unconditionally, dropping this manager's reference to any ad it held.
     */
    fun preloadNextAd(context: Context) {
        // 使用 applicationContext 创建广告
        val applicationContext = context.applicationContext
        // 创建广告（不设置监听）
        splashAd = ATSplashAd(applicationContext, YbAdTopOnConfig.toponOpenPlacementID, null, 0)
        setScreenSizeLocalExtra(context, splashAd!!)

        splashAd!!.loadAd()
    }
    fun showOtherListen() {
        hotOtherListen?.loadShow()
    }
    /**
     * Expects splashAd to have been loaded already by loadHotSplash or a preload; the load
     * callbacks are empty because only the show and dismiss events matter here, and dismiss goes
     * to hotListen. Unlike showInContainer, the container is not cleared first.
     */
    fun showSplashActivity(activity: Activity, container: ViewGroup?) {
        // 1. 设置监听
        splashAd?.setAdListener(object : ATSplashAdListener {
            override fun onAdShow(info: ATAdInfo) {
                YbAdTool.appAdUploadCount(activity, info)
                preloadNextAd(activity)
                container?.let {
                    YbAdOaidOverlay.addOaidOverlay(activity, it)
                }
            }

            override fun onAdDismiss(info: ATAdInfo, extra: ATSplashAdExtraInfo) {
                hotListen?.loadDismiss()
                hotListen = null
            }

            override fun onAdLoaded(isTimeout: Boolean) {}
            override fun onNoAdError(error: AdError) {}
            override fun onAdClick(info: ATAdInfo) {}
            override fun onAdLoadTimeout() {}
        })
        // 2. 容器显示
        container?.visibility = View.VISIBLE
        // 使用 post 把“展示动作”推迟到 UI 线程的下一个循环
        container?.post {
            splashAd?.show(activity, container)
        }
    }
}
