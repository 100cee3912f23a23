/*
 * Wraps a TopOn native ad loader for one container view. loadNativeAd records the container and
 * then either starts a request or shows an ad that is already loaded. The load callback also
 * routes into showAd. showAd swaps in the fresh NativeAd, destroying the previous one, and wires
 * the close and impression listeners. It renders only when the container is an ATNativeAdView.
 * Closing through the dislike button fires onAdClosed and then destroy, which releases the ad and
 * loader and removes the container and its spacer from their parent.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.pelbenor.uibase.utils.DisplayUtils
import com.pelbenor.uibaseads.YbAdTool

class YbAdTopOnNativeManager {
    var adContent: ViewGroup? = null
    /**
     * Kept between calls so a later loadNativeAd can reuse the loader; cleared by destroy and when
     * a loader without a ready ad is found.
     */
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null

    // 关闭广告时的回调
    var onAdClosed: (() -> Unit)? = null

    /**
     * 加载Native广告
     */
    fun loadNativeAd(act: Activity, content: ViewGroup?) {
        adContent = content
        // A loader that is still loading is kept, and its ad is shown when the load completes. One
        // that exists but holds no ready ad is dropped without requesting, so the caller must call
        // again to start a fresh request.
        val status = atNative?.checkAdStatus()
        if (status?.isLoading == true) return
        if (status != null && !status.isReady) {
            atNative = null
            return
        }
        // Reaching the else branch means the existing loader reported a ready ad, so it is shown
        // at once instead of requesting.
        when (atNative == null) {
            true -> requestAd(act)
            else -> showAd(act)
        }
    }

    private fun requestAd(act: Activity) {
        if (atNative == null) {
            // The loader is created once per lifetime, and its load callback shows the ad with the
            // Activity passed to this first request.
            atNative = ATNative(act, YbAdTopOnConfig.toponNativePlacementID, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    showAd(act)
                }

                override fun onNativeAdLoadFail(error: AdError) {}
            })
        }

        // Size hints come from the container once it has been laid out. Before layout its width is
        // 0, so the screen width is used and the height falls back to 0. For example, an
        // unmeasured container on a 1080-pixel-wide screen requests 1080 by 0.
        val reqWidth = adContent?.width?.takeIf { it > 0 } ?: DisplayUtils.getScreenWidth(act).toInt()
        val reqHeight = adContent?.height?.takeIf { it > 0 } ?: 0
        atNative?.setLocalExtra(mutableMapOf<String, Any>(
            "key_width" to reqWidth,
            "key_height" to reqHeight,
            "tt_image_height" to 0,
            "gdtad_height" to -2
        ))
        atNative?.makeAdRequest()
    }

    private fun showAd(act: Activity) {
        val native = atNative ?: return
        val adStatusInfo = native.checkAdStatus()
        // The load callback reaches this check too, so nothing is touched until the loader reports
        // a ready ad.
        if (adStatusInfo == null || !adStatusInfo.isReady) return

        val ad = native.nativeAd ?: return
        // Any ad shown earlier is destroyed before the new one replaces it, so only one NativeAd
        // is held.
        this.nativeAd?.destory()
        this.nativeAd = ad

        ad.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(view: ATNativeAdView, info: ATAdInfo) {
                this@YbAdTopOnNativeManager.onAdClosed?.invoke()
                // The callback runs before destroy because destroy clears onAdClosed.
                destroy()
            }
        })

        // 设置事件监听器
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView, info: ATAdInfo) {
                // Impressions are reported with the ad info, while clicks and video events are
                // ignored.
                YbAdTool.appAdUploadCount(act, info)
            }

            override fun onAdClicked(view: ATNativeAdView, info: ATAdInfo) {}

            override fun onAdVideoStart(view: ATNativeAdView) {}

            override fun onAdVideoEnd(view: ATNativeAdView) {}

            override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {}
        })

        // Listeners are already attached at this point, but nothing is rendered or prepared unless
        // the container is an ATNativeAdView.
        val adView = adContent as? ATNativeAdView ?: return
        if (ad.isNativeExpress) {
            // 模版渲染
            ad.renderAdContainer(adView, null)
            // Posting defers the resize until after the next layout pass, when the container has a
            // width to measure against.
            adView.post { layoutAdView(adView) }
        }
        // 准备广告展示
        ad.prepare(adView, null)
    }

    companion object {
        /**
         * 重新布局广告视图
         */
        private fun layoutAdView(adView: ATNativeAdView) {
            // 计算实际高度
            val childView = adView.getChildAt(0)
            childView?.let {
                val measuredWidth = adView.width
                // The child is measured at the container's exact width with unbounded height, and
                // that height becomes the container's height. Without a child the height stays as
                // it is, but the container is still made visible.
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // 设置实际高度
                val params = adView.layoutParams
                params.height = it.measuredHeight
                adView.layoutParams = params
            }
            adView.visibility = View.VISIBLE
        }
    }

    fun destroy() {
        nativeAd?.destory()
        nativeAd = null
        atNative = null

        // 直接更新原始容器
        (adContent?.parent as? ViewGroup)?.apply {
            // The spacer is found by tag in the same parent and removed before the container
            // itself.
            findViewWithTag<View>(YbAdTool.NATIVE_AD_SPACER_TAG)?.let {
                removeView(it)
            }
            removeView(adContent)
        }
        // Clearing the container means a later loadNativeAd must pass a container again.
        adContent = null
        onAdClosed = null
    }
}
