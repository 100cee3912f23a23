/*
 * Shows the full-screen interstitial placement through TopOn's auto-load interstitial API, as a
 * process-wide singleton. showInsert reads the full id from YbAdTopOnConfig, enters the "full"
 * scenario, and then either shows the ad with an overlay from YbAdOaidOverlay or reports failure
 * at once. Loading is not done here: YbAdTopOnInsertManager.loadFirstInsert registers this id for
 * auto-loading.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

class YbAdTopOnInsertFullManager private constructor() {

    companion object {
        /**
         * The instance is created when InstanceHelper is first accessed.
         */
        fun getInstance(): YbAdTopOnInsertFullManager = InstanceHelper.sSingle
    }

    object InstanceHelper {
        val sSingle = YbAdTopOnInsertFullManager()
    }

    /**
     * The listener is one-shot: it is cleared after the close or a failure, so the caller must set it
     * before every show.
     */
    var listener: YbAdShowCompleteInterface? = null
    /**
     * The dismiss function YbAdOaidOverlay returns, kept so the overlay can be removed when the ad
     * closes.
     */
    private var dismissOverlay: (() -> Unit)? = null

    fun showInsert(activity: Activity) {
        val full = YbAdTopOnConfig.toponFullPlacementID
        ATInterstitialAutoAd.entryAdScenario(full, "full")
        if (ATInterstitialAutoAd.isAdReady(full)) {
            val showConfig = ATShowConfig.Builder().scenarioId("full").build()
            // Any overlay left from an earlier show is dismissed before a new one is attached, so
            // at most one is held.
            dismissOverlay?.invoke()
            dismissOverlay = YbAdOaidOverlay.showOaidOnInterstitial(activity)
            ATInterstitialAutoAd.show(activity, full, showConfig, object : ATInterstitialAutoEventListener() {
                override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

                override fun onInterstitialAdVideoError(error: AdError) {}

                override fun onInterstitialAdVideoStart(info: ATAdInfo) {}

                override fun onInterstitialAdClicked(info: ATAdInfo) {}

                override fun onInterstitialAdShow(info: ATAdInfo) {
                    YbAdTool.appAdUploadCount(activity, info)
                }

                // The ad's close is reported as adShowClose, once it is gone.
                override fun onInterstitialAdClose(info: ATAdInfo) {
                    dismissOverlay?.invoke()
                    dismissOverlay = null
                    listener?.adShowClose()
                    listener = null
                }
            })
        } else {
            // When no ad is ready the listener hears adShowFail at once and is cleared.
            listener?.adShowFail()
            listener = null
        }
    }
}
