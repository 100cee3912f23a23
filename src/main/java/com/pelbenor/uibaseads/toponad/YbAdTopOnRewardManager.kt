/*
 * Drives a single process-wide TopOn auto-loading rewarded video placement. loadFirstReward
 * registers the placement for automatic caching once, and showReward plays a cached ad if one is
 * ready. The caller sets listener before showReward. It then receives show success or failure and,
 * on close, whether the reward was granted. The listener is cleared after the close or the
 * not-ready failure, so each listener serves one show.
 */
package com.pelbenor.uibaseads.toponad

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

class YbAdTopOnRewardManager private constructor() {

    // 奖励回调
    var listener: YbAdShowCompleteInterface? = null

    // 是否已经缓存
    var alreadyCached = false

    private var rewarded = false

    /**
     * 第一次获取缓存
     */
    fun loadFirstReward(context: Context) {
        if (alreadyCached) return
        // The flag is set before init runs, so later calls skip init whatever the load outcome.
        alreadyCached = true
        ATRewardVideoAutoAd.init(context, arrayOf(YbAdTopOnConfig.toponRewardPlacementID), object : ATRewardVideoAutoLoadListener {
            override fun onRewardVideoAutoLoaded(placementId: String) {
                // 广告加载成功的回调
            }

            override fun onRewardVideoAutoLoadFail(placementId: String, error: AdError) {
                // 广告加载失败的回调
            }
        })
    }

    /**
     * 显示奖励广告
     */
    fun showReward(activity: Activity) {
        // Reset per show so a reward from an earlier show never carries into this close report.
        rewarded = false
        val placementId = YbAdTopOnConfig.toponRewardPlacementID
        // The placement ID is passed as both the placement and the scenario ID.
        ATRewardVideoAutoAd.entryAdScenario(placementId, placementId)
        if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            ATRewardVideoAutoAd.show(activity, placementId, placementId, object : ATRewardVideoAutoEventListener() {
                override fun onReward(info: ATAdInfo) {
                    rewarded = true
                }

                override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
                    YbAdTool.appAdUploadCount(activity, atAdInfo)
                    listener?.adShowSuccess()
                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo) {
                    listener?.adShowFail()
                }

                override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {}

                override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {}

                override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                    // Reports true only if onReward fired during this show before the close.
                    listener?.adRewardSuccess(rewarded)
                    listener = null
                }


            })
        } else {
            // With no ready ad, failure is reported at once and no show is attempted.
            listener?.adShowFail()
            listener = null
        }
    }

    companion object {
        fun getInstance(): YbAdTopOnRewardManager {
            // The single instance lives in InstanceHelper and is created when that object is first
            // used.
            return InstanceHelper.sSingle
        }
    }

    object InstanceHelper {
        val sSingle = YbAdTopOnRewardManager()
    }
}
