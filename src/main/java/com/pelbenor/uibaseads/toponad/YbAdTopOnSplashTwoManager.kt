/*
 * Shows a splash ad for one placement inside a container the caller supplies, using a cached ready
 * ad if there is one and otherwise loading a new ad with a 5000 timeout. The single shared
 * instance keeps one splashAd and one listener; the listener must be set before the callbacks
 * fire, and it is cleared after a failure or dismissal. As soon as an ad shows, a replacement is
 * preloaded with no listener, so the next loadSplash can find it ready. loadSplashCache lets
 * callers warm that cache ahead of time.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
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

/**
 * The private constructor keeps InstanceHelper.sSingle as the only instance, so every caller
 * shares splashAd and listener.
 */
class YbAdTopOnSplashTwoManager private constructor() {
    object InstanceHelper {
        val sSingle = YbAdTopOnSplashTwoManager()
    }

    companion object {
        fun getInstance(): YbAdTopOnSplashTwoManager {
            return InstanceHelper.sSingle
        }
    }

    private var splashAd: ATSplashAd? = null
    var listener: YbAdShowCompleteInterface? = null

    private fun createSplashAd(context: Context, adListener: ATSplashAdListener): ATSplashAd {
        // Preloads instead pass a null listener and 0 as the last argument; loadSplash attaches
        // its own listener later.
        val ad = ATSplashAd(context, YbAdTopOnConfig.toponOpenTwoPlacementID, adListener, 5000)
        setScreenSizeLocalExtra(context, ad)
        return ad
    }

    private fun showInContainer(activity: Activity, viewGroup: ViewGroup?) {
        // Old views are cleared before showing. With a null container nothing is shown, and the
        // listener is never told.
        viewGroup?.removeAllViews()
        viewGroup?.visibility = View.VISIBLE
        if (viewGroup != null) {
            // Posting defers show until the container has handled the removal and the visibility
            // change queued before it.
            viewGroup.post { splashAd?.show(activity, viewGroup) }
        }
    }

    // Passes the real screen size to the splash ad as its local extra.
    fun setScreenSizeLocalExtra(context: Context, ad: ATSplashAd) {
        val size = getRealScreenSize(context)
        val localSettings: MutableMap<String, Any?> = HashMap()
        localSettings["key_width"] = size.x
        localSettings["key_height"] = size.y
        ad.localExtra = localSettings
    }

    fun getRealScreenSize(context: Context): Point {
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the current window bounds are used; older releases read the default
        // display's real size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds: Rect = wm.currentWindowMetrics.bounds
            point.set(bounds.width(), bounds.height())
        } else {
            wm.defaultDisplay.getRealSize(point)
        }
        return point
    }

    fun loadSplash(activity: Activity, viewGroup: ViewGroup?) {
        val splashListener: ATSplashAdListener = object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // A fill after the timeout is not shown: the caller was already told it failed.
                if (!isTimeout) showInContainer(activity, viewGroup)
            }

            override fun onNoAdError(adError: AdError) {
                // Clearing the listener stops a later callback from reporting twice, and it lets
                // loadSplashCache replace the ad again.
                listener?.adShowFail()
                listener = null
            }

            override fun onAdShow(atAdInfo: ATAdInfo) {
                listener?.adShowSuccess()

                YbAdTool.appAdUploadCount(activity, atAdInfo)

                // This replaces splashAd at once, so a later loadSplash finds the next ad, not the
                // one on screen.
                preloadNextAd(activity)
                if (viewGroup != null) {
                    YbAdOaidOverlay.addOaidOverlay(activity, viewGroup)
                }
            }

            override fun onAdClick(atAdInfo: ATAdInfo) {
            }

            override fun onAdDismiss(atAdInfo: ATAdInfo, atSplashAdExtraInfo: ATSplashAdExtraInfo) {
                listener?.adShowClose()
                listener = null
            }

            override fun onAdLoadTimeout() {
                listener?.adShowFail()
                listener = null
            }
        }

        // A preloaded ad has no listener, so this call's listener is attached before the ad is
        // shown.
        if (splashAd != null && splashAd!!.isAdReady) {
            splashAd!!.setAdListener(splashListener)
            showInContainer(activity, viewGroup)
        } else {
            splashAd = createSplashAd(activity, splashListener)
            splashAd!!.loadAd()
        }
    }

    fun loadSplashCache(context: Context) {
        // Returns early when a ready ad is cached, or while a loadSplash caller still waits for its
        // outcome, so preloading never discards an ad that could still be shown.
        if (splashAd != null && (splashAd!!.isAdReady || listener != null)) {
            return
        }
        val applicationContext = context.applicationContext
        val ad = ATSplashAd(applicationContext, YbAdTopOnConfig.toponOpenTwoPlacementID, null, 0)
        setScreenSizeLocalExtra(context, ad)
        splashAd = ad
        ad.loadAd()
    }

    /**
     * Unlike loadSplashCache, this always overwrites splashAd, with no readiness or listener
     * check.
     */
    fun preloadNextAd(context: Context) {
        val applicationContext = context.applicationContext
        val ad = ATSplashAd(applicationContext, YbAdTopOnConfig.toponOpenTwoPlacementID, null, 0)
        setScreenSizeLocalExtra(context, ad)
        splashAd = ad
        ad.loadAd()
    }
}
