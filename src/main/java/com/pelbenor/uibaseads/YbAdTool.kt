/*
 * Gates TopOn ad display behind shared checks. Most public entry points first require an
 * initialized SDK, an internet-capable network and the per-key switch, and they call the caller's
 * completion or reward callback at once when a check fails. When the checks pass, the code
 * installs a listener on the matching shared manager singleton and asks it to show, so the last
 * listener set on a manager wins. Cold-start splash and interstitial flows chain a first slot into
 * a second one after a short delay. Native ads are tracked in a map keyed by their container view
 * and are torn down when the ad closes or when the hosting activity is destroyed.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.pelbenor.uibase.base.BaseActivity
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbUserTool
import com.pelbenor.uibase.ybkj.net.YbAppNet
import com.pelbenor.uibaseads.toponad.YbAdInsertInterface
import com.pelbenor.uibaseads.toponad.YbAdSplashShowActivity
import com.pelbenor.uibaseads.toponad.YbAdTopOnConfig
import com.pelbenor.uibaseads.toponad.YbAdTopOnInsertFullManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnInsertManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnNativeManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnRewardManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnSplashManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnSplashTwoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object YbAdTool {

    private const val TAG = "YbAdTool"
    /**
     * Tag set on the ATNativeAdView that the ViewGroup overload of showADNative creates; a child
     * with this tag means the container already holds an ad.
     */
    private const val NATIVE_AD_TAG = "yb_native_ad"
    /**
     * Tag for the weight-1 spacer placed before the ad in a LinearLayout; internal, so it is
     * visible across this module.
     */
    internal const val NATIVE_AD_SPACER_TAG = "yb_native_ad_spacer"

    /**
     * Intent extra keys and value that startColdSplashActivity attaches when it opens
     * YbAdSplashShowActivity.
     */
    const val SPLASH_MODE_KEY = "splash_mode"
    const val SPLASH_MODE_COLD = "cold"
    const val SPLASH_SKIP_FIRST_KEY = "skip_first"

    /**
     * Switch keys passed to checkADOpen; the cold-start flows pair each first-slot key with its
     * matching second-slot key.
     */
    const val code_splash_key = "codeSplashOne"
    const val code_splash_two_key = "codeSplashTwo"
    const val code_insert_key = "codeInsertOne"
    const val code_insert_two_key = "codeInsertTwo"
    const val hot_splash_key = "hotSplash"
    const val tab_insert_key = "tabInsert"
    const val tab_insert_detail_key = "tabInsertDetail"
    const val mine_navtive = "mineNavtive"

    /**
     * Holds the cold-start completion between showCodeFSplash and the splash activity; this object
     * clears it only when neither splash slot can be shown after loading.
     */
    var codeSplashCompletion: (() -> Unit)? = null


    var showOaidOverlay = true


    private fun isAdReady(context: Context): Boolean {
        // Only true when the SDK reports initialized and a network is up; the show methods treat
        // false as "no ad" and let the flow continue.
        return YbAdTopOnConfig.isInitSuccess() && isNetworkAvailable(context)
    }

    /**
     * 检查广告开关
     */
    fun checkADOpen(adKey: String, context: Context): Boolean {
        // Delegates to the per-key switch in YbUserTool; preloadSplashAds is the one entry point
        // that never consults it.
        return YbUserTool.appSingleOpen(context, adKey)
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        // Returns false at any missing piece: no service, no active network or no capabilities.
        // Only NET_CAPABILITY_INTERNET is checked, not NET_CAPABILITY_VALIDATED.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 上传广告收益
     */
    private fun uploadRevenue(context: Context, ecpm: String, revenue: Double, retryCount: Int) {
        // retryCount bounds the total attempts: starting at 3 allows up to three uploads, each
        // failure recursing with one less, and a success stops the chain.
        if (retryCount < 1) return
        YbAppNet.uploadRevenue(context, ecpm, revenue) { success ->
            if (!success) {
                uploadRevenue(context, ecpm, revenue, retryCount - 1)
            }
        }
    }

    fun appAdUploadCount(context: Context, adInfo: ATAdInfo?) {
        // A null adInfo falls back to 0.0, so an upload with ecpm "0.0" and revenue 0.0 is still
        // sent; ecpm goes through Double.toString, so 1.5 becomes "1.5".
        val revenue = adInfo?.publisherRevenue ?: 0.0
        uploadRevenue(context, (adInfo?.ecpm ?: 0.0).toString(), revenue, 3)
    }

    /**
     * 带弹框的激励视频广告
     */
    fun showADRewardWithTip(
        adKey: String,
        activity: Activity,
        listen: YbAdShowCompleteInterface,
        tipConfig: ((YbAdRewardTipDialog) -> Unit)? = null
    ) {
        YbAppTool.log(TAG, "激励视频(带弹框), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        // 广告条件检测：初始化 + 网络 + 开关
        if (!isAdReady(activity)) {
            listen.adRewardSuccess(true)
            return
        }
        if (!checkADOpen(adKey, activity)) {
            listen.adRewardSuccess(true)
            return
        }

        val rewardDialog = YbAdRewardTipDialog(activity)
        // tipConfig runs before the completion hook is set and before show, so callers can adjust
        // the dialog first.
        tipConfig?.invoke(rewardDialog)
        // Declining reports adRewardSuccess(false) and shows no ad; accepting hands the caller's
        // listener straight to the shared reward manager and shows it.
        rewardDialog.rewardTipComplete = object : YbAdTipRewardInterface {
            override fun rewardTipComplete(isOk: Boolean) {
                if (!isOk) {
                    listen.adRewardSuccess(false)
                } else {
                    YbAdTopOnRewardManager.getInstance().listener = listen
                    YbAdTopOnRewardManager.getInstance().showReward(activity)
                }
            }
        }
        rewardDialog.show()
    }

    /**
     * 激励视频广告(无弹框)
     */
    fun showReward(
        adKey: String,
        activity: Activity,
        listen: YbAdShowCompleteInterface
    ) {
        YbAppTool.log(TAG, "激励视频(无弹框), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        // 广告条件检测：初始化 + 网络 + 开关
        if (!isAdReady(activity)) {
            listen.adRewardSuccess(true)
            return
        }
        if (!checkADOpen(adKey, activity)) {
            listen.adRewardSuccess(true)
            return
        }
        // Wraps the caller's listener in an object that passes each callback through unchanged.
        YbAdTopOnRewardManager.getInstance().listener = object : YbAdShowCompleteInterface {
            override fun adShowSuccess() {
                listen.adShowSuccess()
            }

            override fun adShowFail() {
                listen.adShowFail()
            }

            override fun adShowClose() {
                listen.adShowClose()
            }

            override fun adRewardSuccess(reward: Boolean) {
                listen.adRewardSuccess(reward)
            }
        }
        YbAdTopOnRewardManager.getInstance().showReward(activity)
    }

    //---------------插屏广告----------------

    /**
     * 插屏广告
     */
    fun showADInsertComplete(adKey: String, activity: Activity, completion: () -> Unit) {
        YbAppTool.log(TAG, "插屏广告, adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        // Completion runs either right away when gated off, or from insertFinish whatever its
        // success flag.
        if (!isAdReady(activity)) {
            completion.invoke()
            return
        }
        if (checkADOpen(adKey, activity)) {
            // The insert manager is a shared singleton, so this replaces any listener another
            // caller set earlier.
            YbAdTopOnInsertManager.getInstance().listen = object : YbAdInsertInterface {
                override fun insertFinish(success: Boolean) {
                    completion.invoke()
                }
            }
            YbAdTopOnInsertManager.getInstance().showInsert(activity)
        } else {
            completion.invoke()
        }

    }


    /**
     * Per-key call counts for the frequency overload; they are held in memory only and are never
     * reset, so they restart only with the process.
     */
    private val insertCountMap = mutableMapOf<String, Int>()

    /**
     * 插屏广告 - 按计次展示
     * @param frequency 间隔次数，如传2表示每第2次展示广告
     */
    fun showADInsertComplete(
        adKey: String,
        activity: Activity,
        frequency: Int,
        completion: () -> Unit
    ) {
        YbAppTool.log(TAG, "插屏广告(按次数), adKey=$adKey, frequency=$frequency, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            completion.invoke()
            return
        }
        // The count rises only after the readiness check passes, and before the switch check
        // inside the delegated call. Example with frequency 2: calls 1 to 4 give counts 1 to 4,
        // and only calls 2 and 4 try to show. frequency must be non-zero, or the modulo throws
        // ArithmeticException.
        val count = (insertCountMap[adKey] ?: 0) + 1
        insertCountMap[adKey] = count
        if (count % frequency == 0) {
            showADInsertComplete(adKey, activity, completion)
        } else {
            completion.invoke()
        }
    }

    /**
     * 插全屏广告
     */
    fun showADFullInsert(adKey: String, activity: Activity, completion: () -> Unit) {
        YbAppTool.log(TAG, "插全屏广告, adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            completion.invoke()
            return
        }
        if (checkADOpen(adKey, activity)) {
            // adShowSuccess and the reward callback are ignored; completion waits for a failure or
            // a close.
            YbAdTopOnInsertFullManager.getInstance().listener = object : YbAdShowCompleteInterface {
                override fun adShowSuccess() {}
                override fun adShowFail() {
                    completion.invoke()
                }

                override fun adShowClose() {
                    completion.invoke()
                }

                override fun adRewardSuccess(reward: Boolean) {}
            }
            YbAdTopOnInsertFullManager.getInstance().showInsert(activity)
        } else {
            completion.invoke()
        }

    }

    /**
     * 预加载开屏广告
     */

    fun preloadSplashAds(context: Context){
        // Only the init state is checked, with no network or switch check, so both splash slots
        // preload whenever the SDK is up.
        if(!YbAdTopOnConfig.isInitSuccess()) return
        YbAdTopOnSplashManager.getInstance().preloadNextAd(context)
        YbAdTopOnSplashTwoManager.getInstance().preloadNextAd(context)
    }

    /**
     * 冷启动开屏 - Activity展示
     */
    fun showCodeFSplash(activity: Activity, completion: () -> Unit) {
        YbAppTool.log(TAG, "冷启动开屏-Activity展示, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            completion.invoke()
            return
        }
        // Both switches are read up front. If slot one loads, the activity starts with it. If slot
        // one fails and slot two is enabled, the activity opens with skipFirst. If neither can be
        // used, completion runs immediately.
        val splashOpen = checkADOpen(code_splash_key, activity)
        val splashTwoOpen = checkADOpen(code_splash_two_key, activity)
        if (!splashOpen && !splashTwoOpen) {
            completion.invoke()
            return
        }
        // Stored here because the intent carries only the mode and skip flag, not the callback.
        codeSplashCompletion = completion
        if (splashOpen) {
            // loadSplashOnly loads without showing; its result picks which slot the splash
            // activity starts from.
            YbAdTopOnSplashManager.getInstance().loadSplashOnly(activity) { loaded ->
                if (loaded) {
                    startColdSplashActivity(activity, skipFirst = false)
                } else if (splashTwoOpen) {
                    startColdSplashActivity(activity, skipFirst = true)
                } else {
                    // Cleared before completion runs, so no stale callback is left in the field.
                    codeSplashCompletion = null
                    completion.invoke()
                }
            }
        } else {
            // codeSplashOne关闭，跳过第一个开屏
            startColdSplashActivity(activity, skipFirst = true)
        }
    }

    private fun startColdSplashActivity(activity: Activity, skipFirst: Boolean) {
        val intent = Intent(activity, YbAdSplashShowActivity::class.java).apply {
            putExtra(SPLASH_MODE_KEY, SPLASH_MODE_COLD)
            // The skip extra is put only when skipFirst is true; otherwise the intent carries just
            // the mode.
            if (skipFirst) putExtra(SPLASH_SKIP_FIRST_KEY, true)
        }
        activity.startActivity(intent)
    }

    /**
     * 冷启动开屏 - ViewGroup展示
     */
    fun showCodeFSplashByView(
        activity: Activity,
        viewGroup: ViewGroup?,
        onAdShow: (() -> Unit)? = null,
        completion: () -> Unit
    ) {
        YbAppTool.log(TAG, "冷启动开屏-ViewGroup展示, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            completion.invoke()
            return
        }
        // The second slot follows the first on both failure and close, so a user can see two
        // splash ads in a row when both switches are on.
        if (checkADOpen(code_splash_key, activity)) {
            YbAdTopOnSplashManager.getInstance().listener = object : YbAdShowCompleteInterface {
                override fun adShowSuccess() {
                    onAdShow?.invoke()
                }

                override fun adShowFail() {
                    showCodeTSplashByView(activity, viewGroup, onAdShow, completion)
                }

                override fun adShowClose() {
                    showCodeTSplashByView(activity, viewGroup, onAdShow, completion)
                }

                override fun adRewardSuccess(reward: Boolean) {}

            }
            YbAdTopOnSplashManager.getInstance().loadSplash(activity, viewGroup)
        } else {
            showCodeTSplashByView(activity, viewGroup, onAdShow, completion)
        }
    }

    /**
     * 冷启动开屏(第一次)失败 -> 第二次
     * 对外不暴露
     */
    private fun showCodeTSplashByView(
        activity: Activity,
        viewGroup: ViewGroup?,
        onAdShow: (() -> Unit)?,
        completion: () -> Unit
    ) {
        YbAppTool.log(TAG, "冷启动第二次开屏-ViewGroup展示, 页面=${activity.javaClass.simpleName}")
        // Only the second slot's switch is checked here; readiness was already checked by
        // showCodeFSplashByView, the only caller.
        if (checkADOpen(code_splash_two_key, activity)) {
            // A new Main-dispatcher scope waits 500 ms before it assigns the second manager's
            // listener and loads.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                YbAdTopOnSplashTwoManager.getInstance().listener = object : YbAdShowCompleteInterface {
                    override fun adShowSuccess() {
                        onAdShow?.invoke()
                    }

                    override fun adShowFail() {
                        completion.invoke()
                    }

                    override fun adShowClose() {
                        completion.invoke()
                    }

                    override fun adRewardSuccess(reward: Boolean) {}

                }
                YbAdTopOnSplashTwoManager.getInstance().loadSplash(activity, viewGroup)
            }
        } else {
            completion.invoke()
        }
    }
    /**
     * 冷启动第一次插屏广告
     */
    fun showCodeFInsert(activity: Activity, completion: (() -> Unit)? = null) {
        YbAppTool.log(TAG, "冷启动第一次插屏广告, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            completion?.invoke()
            return
        }
        // Chains to the second slot whatever the first slot's result: after insertFinish, or right
        // away when the first switch is off.
        if (checkADOpen(code_insert_key, activity)) {
            YbAdTopOnInsertManager.getInstance().listen = object : YbAdInsertInterface {
                override fun insertFinish(success: Boolean) {
                    showCodeTInsert(activity, completion)
                }
            }
            YbAdTopOnInsertManager.getInstance().showInsert(activity)
        } else {
            showCodeTInsert(activity, completion)
        }
    }
    /**
     * 冷启动第二次插屏广告
     * 对外不暴露
     */
    private fun showCodeTInsert(activity: Activity, completion: (() -> Unit)? = null) {
        YbAppTool.log(TAG, "冷启动第二次插屏广告, 页面=${activity.javaClass.simpleName}")
        if (checkADOpen(code_insert_two_key, activity)) {
            // Same 500 ms main-thread delay as the splash chain. The listener is reassigned inside
            // the coroutine, replacing the one that triggered this call.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                YbAdTopOnInsertManager.getInstance().listen = object : YbAdInsertInterface {
                    override fun insertFinish(success: Boolean) {
                        completion?.invoke()
                    }
                }
                YbAdTopOnInsertManager.getInstance().showInsert(activity)
            }
        } else {
            completion?.invoke()
        }
    }
    /**
     * Tab切换插屏广告
     */
    fun showTabChangeInsert(activity: Activity) {
        YbAppTool.log(TAG, "Tab切换插屏广告, 页面=${activity.javaClass.simpleName}")
        // No callback is set here, so whatever listener was last installed on the insert manager
        // receives this ad's finish.
        if (!isAdReady(activity)) return
        if (checkADOpen(tab_insert_key, activity)) {
            YbAdTopOnInsertManager.getInstance().showInsert(activity)
        }
    }
    /**
     * 二级页面插屏广告
     */
    fun showTabDetailInsert(activity: Activity) {
        YbAppTool.log(TAG, "二级页面插屏广告, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) return
        if (checkADOpen(tab_insert_detail_key, activity)) {
            YbAdTopOnInsertManager.getInstance().showInsert(activity)
        }
    }
    /**
     * 注册页面进入监听
     */
    fun initTabDetailAdListener() {
        // One lambda is installed as both static hooks, so either hook leads to
        // showTabDetailInsert.
        val enterListener: (Activity) -> Unit = { activity -> showTabDetailInsert(activity) }
        FragmentContainActivity.onTabDetailEnterListener = enterListener
        BaseActivity.onActivityEnterListener = enterListener
    }


    //-----------信息流------------

    /**
     * 信息流广告(_id)展示 - ViewGroup布局 自适应宽高
     * @param parent 广告父容器，广告将以 MATCH_PARENT 宽度+WRAP_CONTENT 高度自适应显示
     * @param bottomDp 距离父容器底部的距离(dp值，默认为 10dp)
     */
    fun showADNative(
        adKey: String,
        activity: Activity,
        parent: ViewGroup?,
        bottomDp: Int = 10
    ) {
        YbAppTool.log(TAG, "信息流广告(ViewGroup), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) return
        if (parent == null) return
        if (!checkADOpen(adKey, activity)) return
        // 已展示过广告，不再重复展示
        if (parent.findViewWithTag<android.view.View>(NATIVE_AD_TAG) != null) return
        // dp to px: bottomDp 10 on a density 3.0 screen gives bottomPx 30.
        val bottomPx = (bottomDp * activity.resources.displayMetrics.density).toInt()

        // Added hidden with a fresh id; nothing in this method makes it visible.
        val atNativeAdView = ATNativeAdView(activity).apply {
            id = android.view.View.generateViewId()
            tag = NATIVE_AD_TAG
            visibility = android.view.View.GONE
        }

        // LinearLayout gets a zero-height weight-1 spacer added first, so the ad sits at the
        // bottom. ConstraintLayout pins the ad to the parent's bottom, start and end. FrameLayout
        // uses bottom gravity. Any other type gets plain params with no margin.
        val layoutParams = when {
            parent is LinearLayout -> {
                val spacer = android.view.View(activity).apply {
                    tag = NATIVE_AD_SPACER_TAG
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                }
                // The spacer is added straight to the parent and is not tracked in
                // nativeManagerMap.
                parent.addView(spacer)
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = bottomPx
                }
            }
            parent is androidx.constraintlayout.widget.ConstraintLayout -> {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    bottomMargin = bottomPx
                }
            }
            parent is android.widget.FrameLayout -> {
                android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM
                ).apply {
                    bottomMargin = bottomPx
                }
            }
            else -> {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        atNativeAdView.layoutParams = layoutParams
        parent.addView(atNativeAdView)

        registerNativeManager(activity, atNativeAdView, YbAdTopOnNativeManager())
    }


    fun showADNative(adKey: String, activity: Activity, adView: ATNativeAdView) {
        YbAppTool.log(TAG, "信息流广告(ATNativeAdView), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) return
        if (!checkADOpen(adKey, activity)) return
        // 已展示过广告，不再重复展示
        if (adView.childCount > 0) return
        // 检查该 adView 是否已有管理器（防止同一个 adView 被重复注册）
        if (nativeManagerMap.containsKey(adView)) return
        registerNativeManager(activity, adView, YbAdTopOnNativeManager())
    }
    fun showMineADNative(activity: Activity, view: ViewGroup?, bottomDp: Int = 0) {
        YbAppTool.log(TAG, "我的页信息流广告, 页面=${activity.javaClass.simpleName}")
        // bottomDp defaults to 0 here, unlike the 10 used by showADNative.
        showADNative(mine_navtive, activity, view, bottomDp)
    }

    /**
     * 原生广告管理器映射表（每个信息流广告独立管理）
     */
    internal val nativeManagerMap = mutableMapOf<ViewGroup, YbAdTopOnNativeManager>()

    /**
     * 已注册生命周期监听的 Activity 记录（避免重复注册）
     */
    internal val boundLifecycleOwners = mutableSetOf<LifecycleOwner>()

    /**
     * 注册广告管理器，绑定生命周期监听，然后加载广告
     */
    private fun registerNativeManager(activity: Activity, adView: ViewGroup, manager: YbAdTopOnNativeManager) {
        // The map entry and the close hook exist before loading starts, so a close reported during
        // load finds the entry to remove.
        nativeManagerMap[adView] = manager
        manager.onAdClosed = { destroyNativeAd(adView) }
        bindLifecycle(activity)
        manager.loadNativeAd(activity, adView)
    }

    /**
     * 为 Activity 绑定生命周期监听
     */
    private fun bindLifecycle(activity: Activity) {
        // Activities that are not LifecycleOwners get no automatic cleanup; their ads stay in the
        // map until destroyed explicitly.
        val owner = activity as? LifecycleOwner ?: return
        // Set.add returns false for an owner already present, so each activity gets at most one
        // observer.
        if (!boundLifecycleOwners.add(owner)) return // 已经注册过
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                boundLifecycleOwners.remove(owner)
                // 销毁属于该 Activity 的信息流广告
                val iterator = nativeManagerMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.key.context == activity) {
                        entry.value.destroy()
                        iterator.remove()
                    }
                }
                // The observer removes itself once it has run.
                owner.lifecycle.removeObserver(this)
            }
        })
    }


    fun destroyAllNativeAds() {
        // Destroys every tracked manager whatever its activity; boundLifecycleOwners is left as
        // is, so later onDestroy observers still run and simply find no entries.
        nativeManagerMap.values.forEach { it.destroy() }
        nativeManagerMap.clear()
    }

    fun destroyNativeAd(view: ViewGroup) {
        // A second call for the same view does nothing, since remove returns null.
        nativeManagerMap.remove(view)?.destroy()
    }


}
