/*
 * Drives MainActivity's 首页 tab against a MockWebServer that the app's server setting points to. A
 * single dispatcher picks the reply by request path: the geocode and hot-news paths get their own
 * field, and every other request gets weather. Tests replace these fields before opening the tab
 * to make a server fail or to supply data. Results arrive from OkHttp threads, so tests poll with
 * waitUntil, and use settle when late requests must land before asserting that a label did not
 * change. The quick-link and search tests go through the real dialog and search pages, and check
 * what the repository stores.
 */
package com.galletec.chliulanqichbb.fragment

import com.galletec.chliulanqichbb.idle
import com.galletec.chliulanqichbb.settle
import com.galletec.chliulanqichbb.startAsAppServer
import com.galletec.chliulanqichbb.stopAsAppServer
import com.galletec.chliulanqichbb.waitUntil
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galletec.chliulanqichbb.MainActivity
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.dialog.HomeBqAddBottomDialog
import com.galletec.chliulanqichbb.sqlit.QuickLookUrlDataBeanRepository
import com.pelbenor.uibase.base.FragmentContainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The 首页 tab as MainActivity shows it, its servers on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class HomeItemMainFragmentTest {

    private val server = MockWebServer()
    /**
     * The area name and coordinates in this reply are what the later geocode request is expected
     * to carry, as latitude=22.54&longitude=114.06.
     */
    private var weather = json(
        """{"current_condition":[{"temp_C":"23","weatherDesc":[{"value":"晴"}]}],
            "nearest_area":[{"areaName":[{"value":"Shenzhen"}],"latitude":"22.54","longitude":"114.06"}]}"""
    )
    private var geocode = json("""{"city":"深圳市","countryName":"中国"}""")
    private var news = json("""{"code":200,"data":[]}""")

    @Before
    fun setUp() {
        // The dispatcher reads the fields each time a request comes in, so a test's reassignment
        // takes effect as long as it happens before openHomeTab.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path.startsWith("/data/reverse-geocode-client") -> geocode
                request.path.startsWith("/api/toutiaohot") -> news
                else -> weather
            }
        })
        // Started before any activity is built, so the first requests already go to this server.
        server.startAsAppServer()
    }

    @After
    fun tearDown() {
        server.stopAsAppServer()
    }

    @Test
    fun weatherAndPlaceNameComeFromTheWeatherAndGeocodeServers() {
        val home = openHomeTab()
        // Waiting for the geocode city, rather than the weather area name, ensures that both
        // replies have been applied.
        waitUntil { home.text(R.id.tv_location) == "深圳市" }
        assertEquals("23°", home.text(R.id.tv_temperature))
        assertEquals("晴", home.text(R.id.tv_weather_label))
        // takeRequest returns requests in arrival order; exactly requestCount of them are drained,
        // so none blocks waiting for more.
        val paths = List(server.requestCount) { server.takeRequest().path }
        assertTrue(paths.toString(), paths.any { it.startsWith("/?format=j1") })
        assertTrue(paths.toString(), paths.any { it.contains("latitude=22.54&longitude=114.06") })
    }

    @Test
    fun failedGeocodeKeepsTheWeatherAreaName() {
        // With the geocode failing, the label is expected to keep the area name from the weather
        // reply.
        geocode = MockResponse().setResponseCode(500)
        val home = openHomeTab()
        waitUntil { home.text(R.id.tv_location) == "Shenzhen" }
        // Waits for at least three requests and then lets late callbacks run, so the check below
        // sees the label's final value.
        settle { server.requestCount >= 3 }
        assertEquals("Shenzhen", home.text(R.id.tv_location))
    }

    @Test
    fun failedWeatherLeavesTheLabels() {
        // With weather failing, only two requests are awaited, and the temperature, description
        // and place labels all keep their starting texts.
        weather = MockResponse().setResponseCode(500)
        val home = openHomeTab()
        settle { server.requestCount >= 2 }
        assertEquals("--°", home.text(R.id.tv_temperature))
        assertEquals("今日天气", home.text(R.id.tv_weather_label))
        assertEquals("定位中", home.text(R.id.tv_location))
    }

    @Test
    fun hotNewsAreListedAndATapOpensTheBrowserOnTheItemUrl() {
        // Ranks are 1-based positions: the second item is expected to show "2".
        news = json(
            """{"code":200,"data":[{"title":"第一条","hot":"100万","url":"https://news.example/1"},
                {"title":"第二条","hot":"90万","url":"https://news.example/2"}]}"""
        )
        val home = openHomeTab()
        val list = home.mViewBinding.rvHotNews
        waitUntil { list.adapter!!.itemCount == 2 }
        // The list is measured and laid out so that its rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val second = list.getChildAt(1)
        assertEquals("第二条", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("2", second.findViewById<TextView>(R.id.tv_rank).text.toString())

        second.performClick()
        // A tap opens HomeMainFragment with the item's URL as the url extra.
        assertBrowserOpened(home.requireActivity(), "https://news.example/2")
    }

    @Test
    fun quickLinkIsAddedThroughTheDialogStoredAndDeletable() {
        val home = openHomeTab()
        val grid = home.mViewBinding.gridQuickLookUrlDataBeans
        waitUntil { grid.childCount > 0 }
        val before = tileNames(grid)
        assertEquals("添加", before.last())

        grid.getChildAt(grid.childCount - 1).performClick()
        idle()
        val dialog = home.requireActivity().supportFragmentManager.findFragmentByTag("custom_tag") as HomeBqAddBottomDialog
        val view = dialog.requireView()
        // Each submit idles afterwards, so the toast or the dialog's dismissal has landed before
        // the next assertion.
        fun submit(url: String, name: String) {
            view.findViewById<EditText>(R.id.url).setText(url)
            view.findViewById<EditText>(R.id.name).setText(name)
            view.findViewById<View>(R.id.btn_sure).performClick()
            idle()
        }
        submit("www.example.com", "示例")
        assertEquals("请输入完整网址", ShadowToast.getTextOfLatestToast())
        submit("https://www.example.com/", "  ")
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast())
        assertEquals(before.size, grid.childCount)

        submit("https://www.example.com/", "示例")
        assertFalse(dialog.isAdded)
        assertEquals(before.dropLast(1) + listOf("示例", "添加"), tileNames(grid))
        val repository = QuickLookUrlDataBeanRepository.getInstance(home.requireContext())
        // The repository write finishes after the tile appears, so the stored links are polled
        // instead of read once.
        waitUntil { runBlocking { repository.allLinks() }.any { it.name == "示例" && it.url == "https://www.example.com/" } }

        // A second MainActivity, which reloads the tiles from storage.
        val reloaded = openHomeTab()
        val grid2 = reloaded.mViewBinding.gridQuickLookUrlDataBeans
        waitUntil { "示例" in tileNames(grid2) }

        // Finds a tile by its label; first throws when the label is missing.
        val tile = { g: ViewGroup, name: String -> (0 until g.childCount).map { g.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == name } }
        val baidu = tile(grid2, "百度")
        // The delete button shows only after a long-press.
        baidu.performLongClick()
        val delete = baidu.findViewById<View>(R.id.btnDelete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertFalse("百度" in tileNames(grid2))
        // The 添加 tile offers no delete button.
        assertFalse(tile(grid2, "添加").performLongClick())

        // Deleted on the page where it was added, the link leaves the database too.
        tile(grid, "示例").performLongClick()
        tile(grid, "示例").findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { runBlocking { repository.allLinks() }.none { it.url == "https://www.example.com/" } }
    }

    @Test
    fun searchPageReturnsTheKeywordRecordsItAndTheTabOpensTheBrowser() {
        val home = openHomeTab()
        val main = home.requireActivity()
        home.mViewBinding.editTextSearch.performClick()
        val searchIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(HomeSearchFragment::class.java.name, searchIntent.getStringExtra("intent_fragment_name"))

        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, searchIntent).setup().get()
        page.findViewById<View>(R.id.search).performClick()
        assertEquals("请输入问题或输入网址", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        page.findViewById<EditText>(R.id.editTextSearch).setText(" 天气预报 ")
        page.findViewById<View>(R.id.search).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val result = shadowOf(page).resultIntent
        assertEquals("天气预报", result.getStringExtra("searchKey"))

        // The result is handed back by hand, because Robolectric does not deliver it between
        // activities that are built separately.
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, result)
        idle()
        assertBrowserOpened(main, "天气预报")

        // The next visit offers the word as a tag: tap searches it, long-press deletes it after confirm.
        val again = Robolectric.buildActivity(FragmentContainActivity::class.java, searchIntent).setup().get()
        val tags = again.findViewById<ViewGroup>(R.id.flowLayoutHistory)
        assertEquals(listOf("天气预报"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        tags.getChildAt(0).performLongClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, tags.childCount)
        assertFalse(again.isFinishing)
    }

    @Test
    fun historyTagTapSearchesThatWord() {
        val page = searchPageAfterSearching("新闻")
        page.findViewById<ViewGroup>(R.id.flowLayoutHistory).getChildAt(0).performClick()
        assertTrue(page.isFinishing)
        assertEquals("新闻", shadowOf(page).resultIntent.getStringExtra("searchKey"))
    }

    @Test
    fun longHistoryTagIsLaidOutWithinTheTagArea() {
        // A 600-character word in a tag area at most 300 px wide; the tag's right edge must stay
        // inside the area's right padding.
        val page = searchPageAfterSearching("很长的搜索词".repeat(100))
        val tags = page.findViewById<ViewGroup>(R.id.flowLayoutHistory)
        tags.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        tags.layout(0, 0, tags.measuredWidth, tags.measuredHeight)
        assertTrue(tags.getChildAt(0).right <= tags.width - tags.paddingRight)
    }

    /** Searches [word] from the home tab's search box, then opens the search page again. */
    private fun searchPageAfterSearching(word: String): Activity {
        val home = openHomeTab()
        home.mViewBinding.homesearch.performClick()
        val searchIntent = shadowOf(home.requireActivity()).nextStartedActivityForResult.intent
        val first = Robolectric.buildActivity(FragmentContainActivity::class.java, searchIntent).setup().get()
        first.findViewById<EditText>(R.id.editTextSearch).setText(word)
        first.findViewById<View>(R.id.search).performClick()
        return Robolectric.buildActivity(FragmentContainActivity::class.java, searchIntent).setup().get()
    }

    /**
     * Builds a new MainActivity on each call, with the home tab showing. single() fails unless
     * exactly one HomeItemMainFragment is attached.
     */
    private fun openHomeTab(): HomeItemMainFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<HomeItemMainFragment>().single()
    }

    private fun assertBrowserOpened(activity: Activity, url: String) {
        // nextStartedActivity removes the intent it returns, so each call checks a different
        // start.
        val started: Intent? = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(HomeMainFragment::class.java.name, started!!.getStringExtra("intent_fragment_name"))
        assertEquals(url, started.getStringExtra("url"))
    }

    /**
     * Keeps grid order, so the checks can tell where the new tile was placed.
     */
    private fun tileNames(grid: ViewGroup) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }

    private fun HomeItemMainFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * The Content-Type header marks each body as JSON; the status code stays at MockResponse's
     * default.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
