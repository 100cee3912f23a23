/*
 * Exercises YbAdTool's splash, insert, full-screen and reward flows, and YbAdApplication's hot
 * splash when an activity returns. The ATSDK placement sets let a placement fail or fill late.
 * Before each test, the backend dispatcher records every revenue upload body, freshAdProcess
 * resets the ad singletons, and the device is set online. Tests write the ad switches into shared
 * preferences and set failing placements before initAds, because initialisation already loads ads
 * with whatever is in place. Revenue uploads are counted to check that each shown ad is reported
 * once.
 */
package com.pelbenor.uibaseads

import com.galletec.chliulanqichbb.idle
import com.galletec.chliulanqichbb.settle
import com.galletec.chliulanqichbb.startAsAppServer
import com.galletec.chliulanqichbb.stopAsAppServer
import com.galletec.chliulanqichbb.waitUntil
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.galletec.chliulanqichbb.filler.FirstBlankActivity
import com.pelbenor.uibaseads.toponad.YbAdInit
import com.pelbenor.uibaseads.toponad.YbAdSplashShowActivity
import com.pelbenor.uibaseads.toponad.YbAdTopOnConfig
import com.pelbenor.uibaseads.toponad.YbAdTopOnInsertManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnSplashManager
import com.pelbenor.uibaseads.toponad.YbAdTopOnSplashTwoManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad flows of YbAdTool / YbAdApplication over the TopOn stand-ins; the backend on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class YbAdToolTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Read by the dispatcher on the server thread; a test sets it before any upload starts.
     */
    private var revenueCode = 200
    /**
     * Written on the server's thread and read on the test thread, hence a thread-safe list.
     */
    private val revenueUploads = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only bodies of paths ending in ad/revenue are recorded; every path gets the same
                // reply.
                if (request.path.endsWith("ad/revenue")) revenueUploads += request.body.readUtf8()
                return if (revenueCode != 200) MockResponse().setResponseCode(revenueCode)
                else MockResponse().setBody("""{"code":0,"msg":"","data":null}""")
            }
        })
        server.startAsAppServer()
        // Resets before each test, because the ad classes keep state across tests in the same JVM.
        freshAdProcess()
        online(true)
    }

    @After
    fun tearDown() {
        server.stopAsAppServer()
    }

    @Test
    fun coldSplashInAViewGoesToTheSecondSlotWhenTheFirstFailsAndCompletesOnce() {
        switches(YbAdTool.code_splash_key, YbAdTool.code_splash_two_key)
        ATSDK.failingPlacements += SPLASH_ONE
        initAds()
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        val container = containerIn(activity)
        var shown = 0
        var completed = 0

        YbAdTool.showCodeFSplashByView(activity, container, { shown++ }) { completed++ }
        idle()
        assertEquals(0, completed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the second slot waits 500 ms
        idle()

        assertEquals(1, shown)
        assertEquals(1, completed)
        waitUntil { revenueUploads.size == 1 }
    }

    @Test
    fun insertShowsOnEveryNthCallByFrequency() {
        switches(YbAdTool.tab_insert_key)
        initAds()
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        var completed = 0

        // An insert that shows completes when it closes; a skipped one completes at once.
        val shownOnCalls = (1..6).filter {
            val before = completed
            YbAdTool.showADInsertComplete(YbAdTool.tab_insert_key, activity, 3) { completed++ }
            // Checked before idle: an unchanged count means this call was waiting on a shown ad.
            val waited = completed == before
            idle()
            waited
        }

        assertEquals(listOf(3, 6), shownOnCalls)
        assertEquals(6, completed)
        // settle also lets any late uploads land, so the exact count of 2 rules out a third.
        settle { revenueUploads.size >= 2 }
        assertEquals(2, revenueUploads.size)
    }

    @Test
    fun fullScreenInsertCompletesOnceWhenTheShownAdCloses() {
        switches(FULL_KEY)
        initAds()
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        var completed = 0

        YbAdTool.showADFullInsert(FULL_KEY, activity) { completed++ }
        assertEquals(0, completed)
        settle { completed > 0 }
        assertEquals(1, completed)
    }

    @Test
    fun rewardIsGrantedWithoutAnAdWhenNotInitialisedOrOffline() {
        switches(REWARD_KEY)
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val listen = object : YbAdShowCompleteInterface {
            override fun adShowSuccess() { events += "shown" }
            override fun adShowFail() { events += "failed" }
            override fun adShowClose() { events += "closed" }
            override fun adRewardSuccess(reward: Boolean) { events += "reward $reward" }
        }

        YbAdTool.showReward(REWARD_KEY, activity, listen)
        assertEquals(listOf("reward true"), events)

        initAds()
        online(false)
        YbAdTool.showReward(REWARD_KEY, activity, listen)
        idle()
        assertEquals(listOf("reward true", "reward true"), events)

        online(true)
        YbAdTool.showReward(REWARD_KEY, activity, listen)
        idle()
        assertEquals(listOf("reward true", "reward true", "shown", "reward true"), events)
    }

    @Test
    fun hotSplashShowsOnlyAfterAtLeast1200MsInBackground() {
        switches(YbAdTool.hot_splash_key)
        initAds()
        val controller = Robolectric.buildActivity(FirstBlankActivity::class.java).setup()
        val activity = controller.get()

        controller.pause().stop()
        idle()
        controller.restart().resume()
        // The first return comes without any sleep, well under the 1200 ms threshold.
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.pause().stop()
        idle()
        Thread.sleep(1250) // YbAdApplication reads System.currentTimeMillis()
        controller.restart().resume()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(YbAdSplashShowActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(YbAdSplashShowActivity::class.java, intent).setup().get()
        idle()
        assertTrue(splash.isFinishing)
        waitUntil { revenueUploads.size == 1 }
    }

    @Test
    fun revenueUploadIsTriedAtMostThreeTimes() {
        revenueCode = 500
        YbAdTool.appAdUploadCount(app, ATAdInfo(12.5, 0.0125))

        // settle waits past the third attempt, so a fourth one would still be counted.
        settle { revenueUploads.size >= 3 }
        assertEquals(3, revenueUploads.size)
        assertTrue(revenueUploads[0], revenueUploads[0].contains("\"ecpm\":\"12.5\""))
    }

    @Test
    fun leavingAgainWhileTheHotSplashLoadsKeepsLaterHotSplashes() {
        switches(YbAdTool.hot_splash_key)
        ATSDK.failingPlacements += SPLASH_ONE // nothing cached at init or on the first leave
        initAds()
        val controller = Robolectric.buildActivity(FirstBlankActivity::class.java).setup()
        val activity = controller.get()
        controller.pause().stop()
        idle()
        // Cleared after the first leave, so the live load started on the next return can succeed.
        ATSDK.failingPlacements.clear()
        Thread.sleep(1250)
        controller.restart().resume() // no ready ad: a live load starts
        controller.pause().stop() // the user leaves before it completes
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        Thread.sleep(1250)
        controller.restart().resume()
        assertEquals(YbAdSplashShowActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun splashesThatFillAfterTheirTimeoutAreReportedFailedAndNotShown() {
        switches(YbAdTool.code_splash_key, YbAdTool.code_splash_two_key)
        ATSDK.latePlacements += listOf(SPLASH_ONE, SPLASH_TWO)
        initAds()
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        val container = containerIn(activity)
        var shown = 0
        var completed = 0

        YbAdTool.showCodeFSplashByView(activity, container, { shown++ }) { completed++ }
        // 20 s of looper time covers both slots' timeouts and their late fills.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) // both slots time out, then fill
        settle { true }

        assertEquals(0, shown)
        assertEquals(1, completed)
        assertEquals(0, revenueUploads.size)
    }

    @Test
    fun cachePreloadDuringASplashLoadLeavesThatSplashToShow() {
        switches(YbAdTool.code_splash_key, YbAdTool.hot_splash_key)
        // Both fail during init, so no splash is cached; clearing them afterwards lets the later
        // loads fill.
        ATSDK.failingPlacements += listOf(SPLASH_ONE, SPLASH_TWO) // nothing cached at init
        initAds()
        ATSDK.failingPlacements.clear()
        val controller = Robolectric.buildActivity(FirstBlankActivity::class.java).setup()
        val activity = controller.get()
        val container = containerIn(activity)
        var shown = 0
        var completed = 0

        // The user leaves while the first slot loads: the background cache load must not take its place.
        YbAdTool.showCodeFSplashByView(activity, container, { shown++ }) { completed++ }
        controller.pause().stop()
        idle()
        assertEquals(1, shown)
        assertEquals(1, completed)

        // The second slot's manager, preloading its cache while its splash loads.
        val events = mutableListOf<String>()
        val manager = YbAdTopOnSplashTwoManager.getInstance()
        manager.listener = object : YbAdShowCompleteInterface {
            override fun adShowSuccess() { events += "shown" }
            override fun adShowFail() { events += "failed" }
            override fun adShowClose() { events += "closed" }
            override fun adRewardSuccess(reward: Boolean) {}
        }
        manager.loadSplash(activity, container)
        manager.loadSplashCache(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
    }

    /** A container on the activity's screen, where a splash in a view is shown. */
    private fun containerIn(activity: Activity) = FrameLayout(activity).also {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }

    private fun initAds() {
        // The empty string is the sixth of the eight ids passed to YbAdInit; splash, reward and
        // full ids match the constants below.
        YbAdInit(app, "app-id", "app-key", SPLASH_ONE, SPLASH_TWO, "insert-id", "", REWARD_ID, "full-id")
        idle()
        // Fails fast when initialisation did not complete, before any flow is exercised.
        assertTrue(YbAdTopOnConfig.isInitSuccess())
    }

    /** The ad config the backend would have sent: [on] switched on, everything else off. */
    private fun switches(vararg on: String) {
        // Builds a JSON object with every key set to true: switches("a", "b") gives
        // {"a":true,"b":true}; a key left out counts as off.
        val config = on.joinToString(",", "{", "}") { "\"$it\":true" }
        // commit writes synchronously, so the config is in place before initAds or the flows read
        // it.
        app.getSharedPreferences("yb_base_sp", Activity.MODE_PRIVATE).edit().putString("ad_config", config).commit()
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The internet capability is added only when going online; offline, the default network is
        // only marked inactive.
        shadowOf(cm).setDefaultNetworkActive(on)
        if (on) shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Ids given to YbAdInit and switch keys used in the tests; SPLASH_ONE and SPLASH_TWO also name
     * the placements that tests make fail or fill late.
     */
    private companion object {
        const val SPLASH_ONE = "splash-one"
        const val SPLASH_TWO = "splash-two"
        const val REWARD_ID = "reward-id"
        const val REWARD_KEY = "rewardVideo"
        const val FULL_KEY = "fullInsert"
    }
}

/** The ad library and the SDK keep their state in process-wide singletons; each test starts as a fresh process. */
fun freshAdProcess() {
    // Clears both init flags, so initAds has to initialise again.
    YbAdTopOnConfig.initSuccess = false
    ATSDK.initialized = false
    ATSDK.failingPlacements.clear()
    ATSDK.latePlacements.clear()
    YbAdTopOnInsertManager.getInstance().alreadyCached = false
    for (manager in listOf(YbAdTopOnSplashManager.getInstance(), YbAdTopOnSplashTwoManager.getInstance())) {
        // splashAd is private, so it is reached by reflection; getDeclaredField throws if the
        // field is no longer declared on the manager's class.
        manager.javaClass.getDeclaredField("splashAd").apply { isAccessible = true }.set(manager, null)
    }
    // Tests assign these listeners directly, so they are cleared to keep one test's callbacks from
    // firing in the next.
    YbAdTopOnSplashManager.getInstance().listener = null
    YbAdTopOnSplashTwoManager.getInstance().listener = null
}
