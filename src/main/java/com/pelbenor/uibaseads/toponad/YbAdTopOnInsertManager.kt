/*
 * Sets up TopOn auto-loading for the insert and full interstitial placements, and shows the insert
 * placement. loadFirstInsert runs once per process: it passes a size hint of 80% of the screen for
 * each non-empty id, then registers those ids with ATInterstitialAutoAd. showInsert then plays a
 * ready insert ad, tracks in insertShow whether it is on screen, and reports the result once to
 * listen. YbAdTopOnInsertFullManager shows the full id using the loading done here.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.content.Context

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.pelbenor.uibaseads.YbAdTool

class YbAdTopOnInsertManager private constructor() {
    companion object {
        fun getInstance(): YbAdTopOnInsertManager = InstanceHelper.sSingle
    }

    object InstanceHelper {
        val sSingle = YbAdTopOnInsertManager()
    }

    /**
     * Set by the first call, even when both ids then turn out empty, so later calls never set up
     * auto-loading again.
     */
    var alreadyCached = false
    private var dismissOverlay: (() -> Unit)? = null

    /**
     * One-shot: it is cleared after reporting either result, so it must be set again before each
     * show.
     */
    var listen: YbAdInsertInterface? = null
    /**
     * True from onInterstitialAdShow until onInterstitialAdClose.
     */
    var insertShow = false


    fun loadFirstInsert(context: Context) {
        if (alreadyCached) return
        alreadyCached = true
        val metrics = context.resources.displayMetrics
        // The hint holds Doubles, so a 1080×2400 screen gives key_width 864.0 and key_height
        // 1920.0.
        val localExtra = mutableMapOf<String, Any>(
            "key_width" to metrics.widthPixels * 0.8,
            "key_height" to metrics.heightPixels * 0.8
        )
        val insertID = YbAdTopOnConfig.toponInsertPlacementID
        val fullID = YbAdTopOnConfig.toponFullPlacementID
        if (insertID.isNotEmpty()) {
            ATInterstitialAutoAd.setLocalExtra(insertID, localExtra)
        }
        if (fullID.isNotEmpty()) {
            ATInterstitialAutoAd.setLocalExtra(fullID, localExtra)
        }
        val unitIDList = mutableListOf<String>()
        if (insertID.isNotEmpty()) {
            unitIDList.add(insertID)
        }
        if (fullID.isNotEmpty()) {
            unitIDList.add(fullID)
        }

        // With neither id set no auto-loading starts, and since alreadyCached is already true, a
        // retry does nothing.
        if (unitIDList.isEmpty()) {
            return
        }

        // Load results are ignored, and readiness is checked only at show time through isAdReady.
        ATInterstitialAutoAd.init(context, unitIDList.toTypedArray(), object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String) {}
            override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {}
        })
    }

    fun showInsert(activity: Activity) {
        val insert = YbAdTopOnConfig.toponInsertPlacementID
        ATInterstitialAutoAd.entryAdScenario(insert, "insert")
        if (ATInterstitialAutoAd.isAdReady(insert)) {
            val showConfig = ATShowConfig.Builder().scenarioId("insert").build()
            // Any earlier overlay is dismissed first, so only the newest dismiss function is kept.
            dismissOverlay?.invoke()
            dismissOverlay = YbAdOaidOverlay.showOaidOnInterstitial(activity)
            ATInterstitialAutoAd.show(activity, insert, showConfig, object : ATInterstitialAutoEventListener() {
                override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

                override fun onInterstitialAdVideoError(error: AdError) {}

                override fun onInterstitialAdVideoStart(info: ATAdInfo) {}

                override fun onInterstitialAdClicked(info: ATAdInfo) {}

                override fun onInterstitialAdShow(info: ATAdInfo) {
                    insertShow = true
                    YbAdTool.appAdUploadCount(activity, info)
                }

                override fun onInterstitialAdClose(info: ATAdInfo) {
                    insertShow = false
                    dismissOverlay?.invoke()
                    dismissOverlay = null
                    // The close is reported as insertFinish(true) after the overlay is removed.
                    listen?.insertFinish(true)
                    listen = null
                }
            })
        } else {
            // No ready ad is reported as insertFinish(false) right away, without showing anything.
            listen?.insertFinish(false)
            listen = null
        }
    }
}
