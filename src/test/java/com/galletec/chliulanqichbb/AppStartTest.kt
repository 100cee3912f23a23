/*
 * Drives the app under Robolectric from its launcher activity through the agreement dialog into
 * the main screen, with a MockWebServer answering the backend paths. The dispatcher records each
 * path it serves and wraps replies in the backend's code/msg/data envelope, while per-test fields
 * change the blocked flag and ad config before start-up. Helpers find views by walking the view
 * tree. Start-up steps that are delayed or wait on network replies are awaited by moving the main
 * looper's clock forward in 100 ms steps.
 */
package com.galletec.chliulanqichbb

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.galletec.chliulanqichbb.fragment.HomeItemMainFragment
import com.galletec.chliulanqichbb.fragment.HomeNewFragment
import com.galletec.chliulanqichbb.fragment.MineFragment
import com.galletec.chliulanqichbb.fragment.SpaceManageFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.widget.AbstractTabBuild
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost
import com.pelbenor.uibase.widget.tab.SimpleMenuItem
import com.pelbenor.uibase.ybkj.YbAboutFragment
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbFeedbackFragment
import com.pelbenor.uibase.ybkj.YbWebFragment
import com.pelbenor.uibaseads.freshAdProcess
import com.pelbenor.uibaseads.toponad.YbAdTopOnConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger
import com.pelbenor.uibase.R as BaseR

/** The app from its launcher (MyApplication + AppLauchActivity), the main screen and its pages. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * The list is synchronized because the server records paths on its own thread while the test
     * reads them on the main thread.
     */
    private val served = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * The dispatcher reads these two fields when each request comes in, so a test has to set them
     * before launching.
     */
    private var blocked = false
    private var adConfig = """{"codeSplashOne":true,"codeSplashTwo":true}"""

    @Before
    fun setUp() {
        server.setDispatcher(object : Dispatcher() {
            // Each path is recorded before it is matched. Unknown paths get 404, which YbAppNet
            // reports as an HTTP error.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path.also { served += it }) {
                "/api/user/register" -> ok("""{"enabled":true}""")
                "/api/area/block" -> ok("""{"blocked":$blocked}""")
                "/api/ad/config" -> ok(adConfig)
                "/api/ad/revenue", "/api/privacy/read" -> ok("null")
                else -> MockResponse().setResponseCode(404)
            }
        })
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING // keeps the printed main screen readable
        server.startAsAppServer()
        val cm = app.getSystemService(ConnectivityManager::class.java) // online, so the ads run
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ShadowEnvironment.addExternalDir("emulated") // the volume Environment.isExternalStorageManager() asks about (空间 tab)
        freshAdProcess()
    }

    @After
    fun tearDown() {
        server.stopAsAppServer()
    }

    // ---- Start ----

    /** The README's start command: launcher, agreement accepted, main screen printed. */
    @Test
    fun startFromLauncherAcceptingTheAgreement() {
        val launch = launch()
        // The launch screen already shows the app name before any consent is given.
        assertTrue(app.getString(R.string.app_name) in visibleTexts(launch.window.decorView))
        val dialog = agreementDialog(launch)!!
        val title = (dialog.requireView() as ViewGroup).getChildAt(0) as TextView
        val text = title.text as Spanned
        // Both agreement links in the dialog's text are clickable spans, in this order.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("用户协议", "隐私政策"),
            spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // The first span starts the fragment host with YbWebFragment and the user agreement URL as
        // extras.
        spans[0].onClick(title)
        val web = shadowOf(launch).nextStartedActivity
        assertEquals(YbWebFragment::class.java.name, web.getStringExtra("intent_fragment_name"))
        assertEquals(YbAppTool.userAgreementUrl, web.getStringExtra("url"))

        // Confirming must store consent before start-up goes on.
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(YbSpHelper.isAgreement(app))
        val main = followToMain(launch)
        // Registration, both remote checks, and the splash's revenue report (the ad showed).
        waitWithClock { served.containsAll(listOf("/api/user/register", "/api/area/block", "/api/ad/config", "/api/ad/revenue")) }
        // Tab labels are read from the main screen's tab bar, in order.
        assertEquals(listOf("首页", "空间", "我的"), tabTexts(main))

        // A later start goes on without the dialog.
        val again = launch()
        // Consent is already stored, so the second launch shows no dialog.
        assertNull(agreementDialog(again))
        followToMain(again)

        println("Main screen (" + main.javaClass.simpleName + ") shows:")
        visibleTexts(main.window.decorView).forEach { println("  $it") }
    }

    @Test
    fun blockedAreaEntersWithoutAdsAndAReturnFromBackgroundShowsNone() {
        // The area check answers blocked, and the ad config has no codeSplashOne or codeSplashTwo,
        // so appSingleOpen reads both as off.
        blocked = true
        adConfig = """{"hotSplash":true}"""
        val launching = launchController()
        val launch = launching.get()
        agreementDialog(launch)!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitWithClock { launch.isFinishing }
        // The main screen is built from the intent the launch screen started, the way the system
        // would open it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        // The launch activity is torn down so that only the main screen remains.
        launching.pause().stop().destroy()
        assertFalse(YbAdTopOnConfig.isInitSuccess())

        // Back after more than 1200 ms in the background: the SDK was never initialised, so no hot splash.
        main.pause().stop()
        Thread.sleep(1250) // YbAdApplication reads System.currentTimeMillis()
        main.restart().resume()
        idle()
        // No started activity means no hot splash was opened on return.
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertTrue(main.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val launch = launch()
        // Declining finishes the launch screen without storing consent.
        agreementDialog(launch)!!.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(launch.isFinishing)
        assertFalse(YbSpHelper.isAgreement(app))
        idle()
        assertNull(shadowOf(launch).nextStartedActivity)
        // Zero requests shows that nothing is sent before consent.
        assertEquals(0, server.requestCount)
    }

    // ---- Main screen ----

    @Test
    fun switchingTabsShowsEachFragmentAndItsSelectedIcon() {
        val main = openMain()
        val widget = main.mViewBinding.tabHost.tabWidget
        // The first tab starts out selected, so only its icon uses the _sel drawable.
        assertEquals(listOf(R.drawable.tab_home_sel, R.drawable.tab_space, R.drawable.tab_mine), icons(main))
        assertTrue(shown<HomeItemMainFragment>(main))

        // The click sets the host's currentTab, which swaps fragments in a committed transaction,
        // and idle() lets that transaction run.
        widget.getChildTabViewAt(1).performClick()
        idle()
        assertTrue(shown<SpaceManageFragment>(main))
        assertEquals(listOf(R.drawable.tab_home, R.drawable.tab_space_sel, R.drawable.tab_mine), icons(main))

        widget.getChildTabViewAt(2).performClick()
        idle()
        assertTrue(shown<MineFragment>(main))
        assertEquals(listOf(R.drawable.tab_home, R.drawable.tab_space, R.drawable.tab_mine_sel), icons(main))
    }

    // ---- Mine tab ----

    @Test
    fun mineAboutAndFeedbackOpenTheirPages() {
        val main = openMain()
        main.mViewBinding.tabHost.tabWidget.getChildTabViewAt(2).performClick()
        idle()
        // single() fails if the tab host created a second MineFragment.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        for ((entry, page) in listOf(R.id.about to YbAboutFragment::class.java, R.id.suggest to YbFeedbackFragment::class.java)) {
            mine.findViewById<View>(entry).performClick()
            val intent = shadowOf(main).nextStartedActivity
            // Each entry starts the fragment host activity. Building it from that intent checks
            // that the right page is created and resumed.
            val opened = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
            assertTrue(page.isInstance(opened.getCurrFragment()))
            assertTrue(opened.getCurrFragment()!!.isResumed)
        }
    }

    // ---- HomeNewFragment ----

    @Test
    fun homeNewReturnsKeyToTheCallersCallback() {
        val main = openMain()
        var got: String? = null
        HomeNewFragment.startResult(main) { got = it }
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        assertTrue("第二页" in visibleTexts(page.window.decorView))
        // The page has exactly one button, and clicking it sets the result and finishes the page.
        findAll<Button>(page.window.decorView).single().performClick()
        assertTrue(page.isFinishing)
        // Robolectric does not deliver activity results by itself, so the page's result is handed
        // back to the main activity here.
        shadowOf(main).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
        assertEquals("这是返回的数据", got)
    }

    @Test
    fun aRecreatedFragmentHostReportsTheRestoredFragment() {
        val main = openMain()
        HomeNewFragment.startResult(main) {}
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // recreate() destroys and rebuilds the host, so getCurrFragment must return the fragment
        // restored with the new activity.
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().recreate().get()
        assertTrue(page.getCurrFragment() is HomeNewFragment)
        assertTrue(page.getCurrFragment()!!.isResumed)
    }

    @Test
    fun aTabBarWithoutIconsBuildsItsTabsAndSwitches() {
        val main = openMain()
        // This is a fresh tab host outside the main layout, which AbstractTabBuild fills with two
        // tabs.
        val host = StableFragmentTabHost(main)
        object : AbstractTabBuild(host, main.supportFragmentManager, main) {
            override fun getLayContentId() = R.id.content_layout
            override fun getTabTexts() = arrayOf(R.string.tab_home, R.string.tab_mine)
            // Empty icon arrays check that tabs still build and switch without icons.
            override fun getTabIcons() = emptyArray<Int>()
            override fun getFragments() = arrayOf<Class<*>>(HomeItemMainFragment::class.java, MineFragment::class.java)
            override fun getTabSelectIcons() = emptyArray<Int>()
            override fun getTabSelectColor() = Color.BLACK
        }.buildTab()
        host.tabWidget.getChildTabViewAt(1).performClick()
        // The click reaches currentTab through the listener that addTab set on the indicator.
        assertEquals(1, host.currentTab)
        assertEquals(listOf("首页", "我的"), (0 until host.tabWidget.tabCount).map {
            host.tabWidget.getChildTabViewAt(it).findViewById<TextView>(BaseR.id.tvTabText).text.toString()
        })
    }

    // ---- helpers ----

    /** Starts the activity the manifest names as launcher. */
    private fun launch(): Activity = launchController().get()

    private fun launchController(): ActivityController<Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher is resolved from the manifest, and single() fails when no activity, or more
        // than one, is declared as launcher.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(app, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller
    }

    private fun agreementDialog(launch: Activity) =
        (launch as AppLauchActivity).supportFragmentManager.findFragmentByTag("tag") as DialogFragment?

    /** Runs the start-up after consent until the launch screen finishes, then opens what it started. */
    private fun followToMain(launch: Activity): MainActivity {
        // Start-up after consent goes through delayed steps and network replies, so the clock
        // keeps moving until the launch screen finishes.
        waitWithClock { launch.isFinishing }
        val started = shadowOf(launch).nextStartedActivity
        // The launch screen must hand over to MainActivity and nothing else.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        idle()
        return main
    }

    private fun openMain(): MainActivity {
        // Built without an intent, which skips both the launch screen and consent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun tabTexts(main: MainActivity) = tabs(main).map { it.findViewById<TextView>(BaseR.id.tvTabText).text.toString() }

    private fun icons(main: MainActivity) = tabs(main).map {
        // createdFromResId gives the resource the tab's icon came from, for example tab_home_sel
        // for the selected first tab.
        shadowOf(it.findViewById<SimpleMenuItem>(BaseR.id.ivTabIcon).compoundDrawables[0]).createdFromResId
    }

    private fun tabs(main: MainActivity): List<View> {
        val widget = main.mViewBinding.tabHost.tabWidget
        return (0 until widget.tabCount).map { widget.getChildTabViewAt(it) }
    }

    private inline fun <reified F : Fragment> shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.let { it.isVisible && it.isResumed } == true

    /**
     * isShown requires the view and all its ancestors to be visible, and blank texts are dropped.
     */
    private fun visibleTexts(root: View) = findAll<TextView>(root).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private inline fun <reified V : View> findAll(root: View): List<V> = allViews(root).filterIsInstance<V>()

    /**
     * Walks the tree depth-first, listing each parent before its children.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * Wraps data in the backend envelope with code 0. For example, ok("null") gives
     * {"code":0,"msg":"","data":null}.
     */
    private fun ok(data: String) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody("""{"code":0,"msg":"","data":$data}""")

    /** Waits with the main looper's clock moving on, so start-up's delayed steps run. */
    private fun waitWithClock(done: () -> Boolean) =
        waitUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done)
}
