/*
 * Stores the TopOn app credentials and per-format placement ids in a singleton, applies privacy
 * limits to the TopOn core SDK and its mediated networks, then starts the SDK and preloads each
 * format whose id is non-empty. YbAdInit is the entry point: it rejects an empty app id or key,
 * writes every id into YbAdTopOnConfig, and calls YbAdTopOnInit. YbAdTopOnInit sets
 * personalization, excludes ad activities from AutoSize, runs the one-time privacy setup and sets
 * the channel, then calls ATSDK.init. The ids must be stored first, because both ATSDK.init and
 * preloadAds read them from YbAdTopOnConfig. On success initSuccess is set, preloading runs and
 * the callback gets true; on failure it gets false.
 */
package com.pelbenor.uibaseads.toponad

import android.content.Context

import com.anythink.core.api.ATSDK
import com.anythink.core.api.ATSDKInitListener
import com.anythink.network.baidu.BaiduATCustomController
import com.anythink.network.baidu.BaiduATInitManager
import com.anythink.network.gdt.GDTATCustomController
import com.anythink.network.gdt.GDTATInitManager
import com.anythink.network.ks.KSATCustomController
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bytedance.sdk.openadsdk.TTCustomController
import com.kwad.sdk.api.KsCustomController
import com.qq.e.comm.managers.setting.GlobalSetting
import com.pelbenor.uibase.ybkj.YbAppTool

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.external.ExternalAdaptManager

/**
 * The TopOn credentials and placement ids YbAdInit stores, and whether the SDK init succeeded.
 */
object YbAdTopOnConfig {
    /**
     * Every id starts empty, and an empty placement id makes preloadAds skip that format.
     */
    var toponAppId = ""
    var toponAppKey = ""
    var toponOpenPlacementID = ""
    var toponOpenTwoPlacementID = ""
    var toponInsertPlacementID = ""
    var toponNativePlacementID = ""
    var toponRewardPlacementID = ""
    var toponFullPlacementID = ""
    /**
     * YbAdTopOnInit sets this to true in its SDK success callback; its failure path leaves it
     * unchanged.
     */
    var initSuccess = false

    fun isInitSuccess(): Boolean = initSuccess
}

/**
 * Private to this file, so only YbAdPreInitPrivacy reads or writes it, and the network controllers
 * are registered at most once per process.
 */
private var isPrivacyInitialized = false

/// topOn SDK 初始化入口，缓存广告位配置后初始化 TopOn
fun YbAdInit(context: Context, appId: String, appKey: String, splashId: String = "",
             splashTwoId: String = "", insertId: String = "",
             nativeId: String = "", rewardId: String = "", fullId: String = "",
             callback: ((Boolean) -> Unit)? = null) {
    // Missing credentials fail at once through the callback, before anything is stored, so values
    // from an earlier call remain; YbAdInit(ctx, "", "k") invokes callback(false) and returns.
    if (appId.isEmpty() || appKey.isEmpty()) {
        callback?.invoke(false)
        return
    }

    // 缓存配置
    YbAdTopOnConfig.toponAppId = appId
    YbAdTopOnConfig.toponAppKey = appKey
    // Ids the caller omits are stored as empty strings, which clears any id from an earlier call
    // and makes preloadAds skip that format.
    YbAdTopOnConfig.toponOpenPlacementID = splashId
    YbAdTopOnConfig.toponOpenTwoPlacementID = splashTwoId
    YbAdTopOnConfig.toponInsertPlacementID = insertId
    YbAdTopOnConfig.toponNativePlacementID = nativeId
    YbAdTopOnConfig.toponRewardPlacementID = rewardId
    YbAdTopOnConfig.toponFullPlacementID = fullId
    // 初始化TopOn广告
    YbAdTopOnInit(context, callback)
}

/// 各广告平台的隐私合规设置，只执行一次
fun YbAdPreInitPrivacy() {
    // The flag is set before the work, so a second call returns at once even if the first stopped
    // partway.
    if (isPrivacyInitialized) return
    isPrivacyInitialized = true
    // Device fields the TopOn core SDK is told not to upload.
    ATSDK.deniedUploadDeviceInfo(
        "screen", "android_id", "package_name", "app_vc", "app_vn", "brand", "gaid",
        "language", "mcc", "mnc", "model", "orient", "os_vc", "os_vn", "timezone", "ua", "network_type",
        "it_src", "mac", "imei", "oaid", "wifi_name", "imsi"
    )
    // The GDT controller refuses MAC address access and leaves the privacy-strategy answer to its
    // base class.
    GDTATInitManager.getInstance().setGDTATCustomController(object : GDTATCustomController() {
        override fun getAgreePrivacyStrategy(): Boolean {
            return super.getAgreePrivacyStrategy()
        }

        override fun isCanUseMacAddress(): Boolean = false
    })
    GlobalSetting.setEnableCollectAppInstallStatus(false)
    GlobalSetting.setConvOptimizeInfo(mapOf("hieib" to false))
    // The KS controller refuses ICCID, MAC address and nearby Wi-Fi reads; its inner controller
    // comes from the base class.
    KSATInitManager.getInstance().setKSATCustomController(object : KSATCustomController() {
        override fun getCanReadICCID(): Boolean = false

        override fun getCanReadMacAddress(): Boolean = false

        override fun getCanReadNearbyWifiList(): Boolean = false

        override fun getKsCustomeController(): KsCustomController {
            return super.getKsCustomeController()
        }
    })
    // Every override on the TT controller returns false.
    TTATInitManager.getInstance().setTtCustomController(object : TTCustomController() {
        override fun alist(): Boolean = false

        override fun isCanUseLocation(): Boolean = false

        override fun isCanUsePhoneState(): Boolean = false

        override fun isCanUseWifiState(): Boolean = false

        override fun isCanUseWriteExternal(): Boolean = false
    })
    // The Baidu config builder is registered before the controller, and every permission getter on
    // that controller returns false.
    val builder = BDAdConfig.Builder()
    builder.putExtraParam("pk_change_rc", "false")
    builder.putExtraParam("mi_market_rc", "false")
    BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)
    BaiduATInitManager.getInstance().setBaiduATCustomController(object : BaiduATCustomController() {
        override fun getPermissionAppList(): Boolean = false

        override fun getPermissionAppUpdate(): Boolean = false

        override fun getPermissionDeviceInfo(): Boolean = false

        override fun getPermissionLocation(): Boolean = false

        override fun getPermissionReadDeviceID(): Boolean = false

        override fun getPermissionRunningApp(): Boolean = false

        override fun getPermissionStorage(): Boolean = false
    })
}

/// 初始化 TopOn SDK，成功后预加载已配置的广告
fun YbAdTopOnInit(context: Context, callback: ((Boolean) -> Unit)? = null) {
    // Personalization status, the AutoSize exclusions and the privacy setup all happen before
    // ATSDK.init, so they are in place when the SDK and its networks start.
    ATSDK.setPersonalizedAdStatus(1)
    cancelAutoSizeForAdActivities()
    YbAdPreInitPrivacy()
    ATSDK.setChannel(YbAppTool.getAppChannel(context))
    // The credentials come from YbAdTopOnConfig, so calling this directly rather than through
    // YbAdInit uses whatever is stored, empty by default.
    ATSDK.init(context, YbAdTopOnConfig.toponAppId, YbAdTopOnConfig.toponAppKey, null, object : ATSDKInitListener {
        override fun onSuccess() {
            YbAdTopOnConfig.initSuccess = true
            // Preloading is requested before the callback, so a caller receiving true finds the
            // load requests already issued.
            preloadAds(context)
            callback?.invoke(true)
        }

        // The failure reason is dropped, and initSuccess keeps its previous value.
        override fun onFail(reason: String) {
            callback?.invoke(false)
        }
    })
    ATSDK.start()
}

/// 广告 SDK 的 Activity 不做 AutoSize 适配
private fun cancelAutoSizeForAdActivities() {
    // The outer try covers fetching the AutoSize config, and any exception there quietly skips all
    // the exclusions.
    try {
        val activityNames = listOf(
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity",
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity",
            "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity",
            "com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity",
            "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTInterstitialActivity",
            "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity",
            "com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity"
        )
        val externalAdaptManager: ExternalAdaptManager = AutoSizeConfig.getInstance().externalAdaptManager
        for (name in activityNames) {
            try {
                // Each name is resolved on its own, so a class missing from the app is skipped and
                // the loop goes on with the next.
                externalAdaptManager.addCancelAdaptOfActivity(Class.forName(name))
            } catch (e: ClassNotFoundException) {
            }
        }
    } catch (e: Exception) {
    }
}

/// 按已配置的广告位预加载广告
private fun preloadAds(context: Context) {
    // The interstitial manager loads both the insert and the full ids, so either one triggers it;
    // with insert "" and full "b1" it still runs and auto-loads only "b1".
    if (YbAdTopOnConfig.toponInsertPlacementID.isNotEmpty() || YbAdTopOnConfig.toponFullPlacementID.isNotEmpty()) {
        YbAdTopOnInsertManager.getInstance().loadFirstInsert(context)
    }
    if (YbAdTopOnConfig.toponRewardPlacementID.isNotEmpty()) {
        YbAdTopOnRewardManager.getInstance().loadFirstReward(context)
    }
    // The open id preloads the hot splash cache; the second open id uses the separate second
    // splash manager.
    if (YbAdTopOnConfig.toponOpenPlacementID.isNotEmpty()) {
        YbAdTopOnSplashManager.getInstance().loadHotSplashCache(context)
    }
    if (YbAdTopOnConfig.toponOpenTwoPlacementID.isNotEmpty()) {
        YbAdTopOnSplashTwoManager.getInstance().loadSplashCache(context)
    }
}
