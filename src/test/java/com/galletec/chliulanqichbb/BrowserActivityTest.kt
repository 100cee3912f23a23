/*
 * Robolectric tests that drive the browser page the way the app opens it: each test calls
 * BrowserActivity.start, builds the FragmentContainActivity from the captured intent and takes its
 * single HomeMainFragment. The tests then act through views and WebView shadows. Since no page
 * really loads, helpers set the search box and fire onPageFinished or onReceivedIcon by hand.
 * Lists opened for a result are built from the captured intent, and their result is handed back
 * with receiveResult. The repositories are reached through getInstance, so tests either clear them
 * or use URLs made unique with System.nanoTime().
 */
package com.galletec.chliulanqichbb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galletec.chliulanqichbb.dialog.HomeFeaturesBottomDialog
import com.galletec.chliulanqichbb.fragment.HomeCollectFragment
import com.galletec.chliulanqichbb.fragment.HomeHistoryFragment
import com.galletec.chliulanqichbb.fragment.HomeListFragment
import com.galletec.chliulanqichbb.fragment.HomeMainFragment
import com.galletec.chliulanqichbb.sqlit.LinkCollect
import com.galletec.chliulanqichbb.sqlit.LinkCollectRepository
import com.galletec.chliulanqichbb.sqlit.UrlSaveData
import com.galletec.chliulanqichbb.sqlit.UrlSaveDataRepository
import com.galletec.chliulanqichbb.sqlit.WebHistoryRepository
import com.galletec.chliulanqichbb.util.WebMainTool
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.dialog.CommonBindDialog
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The browser page as the app opens it: BrowserActivity.start, HomeMainFragment in single-URL mode. */
@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    // The home page behind the web page asks its servers for weather and news; they answer nothing.
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every request, whatever its path, gets a 404, so no response has to be queued per
        // request and the home page's weather and news calls end at once.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        })
        // The dispatcher is set before the start; JUnit makes a new test instance per test, so
        // each test starts and stops its own server.
        server.startAsAppServer()
    }

    @After
    fun tearDown() {
        server.stopAsAppServer()
    }

    @Test
    fun urlDomainAndKeywordLoadTheirAddressAndFinishedPagesGoToHistory() {
        // openBrowser loads the given address as it stands.
        val page = openBrowser("https://www.example.com/a")
        assertEquals("https://www.example.com/a", page.loadedUrl())

        search(page, "example.org")
        assertEquals("http://example.org", page.loadedUrl())
        search(page, "天气")
        assertEquals("https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", page.loadedUrl())

        // finishLoad fires onPageFinished for the query page, which makes the page write a history
        // row; the write is awaited with waitUntil, not read at once.
        finishLoad(page)
        val history = WebHistoryRepository.getInstance(page.requireContext())
        // The lambda re-reads the whole table on each call; singleOrNull gives null for two
        // matching rows, so the later steps also prove a revisit updates one row instead of adding
        // another.
        val row = { runBlocking { history.allHistory() }.singleOrNull { it.url == "https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94" } }
        waitUntil { row() != null }
        // The shadow had no favicon on the first finish, so the row keeps none.
        assertNull(row()!!.favicon)

        // A revisit whose page now has an icon stores it with the second visit.
        shadowOf(page.webView()).setFavicon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // onPageFinished is fired directly, without finishLoad, so no second web-history entry is
        // pushed; only the visit count and icon should change.
        shadowOf(page.webView()).webViewClient.onPageFinished(page.webView(), page.loadedUrl())
        waitUntil { row()!!.visitCount == 2 }
        assertNotNull(row()!!.favicon)
    }

    @Test
    fun backGoesThroughWebHistoryThenLeavesThePage() {
        // Three finished loads leave three entries in the shadow's back list.
        val page = openBrowser("https://www.example.com/1")
        finishLoad(page)
        search(page, "https://www.example.com/2")
        finishLoad(page)
        search(page, "https://www.example.com/3")
        finishLoad(page)
        // This lambda reports a page as finished without pushing another history entry.
        val pageFinished = { url: String -> page.webView().webViewClient.onPageFinished(page.webView(), url) }

        // Bottom bar child 0 is the back button; with pages behind, it calls goBack once and keeps
        // the activity open.
        bottomButton(page, 0).performClick()
        assertEquals(1, shadowOf(page.webView()).goBackInvocations)
        assertFalse(page.requireActivity().isFinishing)

        // The device's Back key takes the same way: web history first, then it leaves.
        pageFinished("https://www.example.com/2")
        // After page 2 is reported finished, Back again goes through goBack, making the count 2.
        @Suppress("DEPRECATION") page.requireActivity().onBackPressed()
        assertEquals(2, shadowOf(page.webView()).goBackInvocations)
        assertFalse(page.requireActivity().isFinishing)

        pageFinished("https://www.example.com/1")
        // Two goBack calls over three pushed entries leave nothing behind, so Back finishes the
        // activity and the count stays 2.
        @Suppress("DEPRECATION") page.requireActivity().onBackPressed()
        assertEquals(2, shadowOf(page.webView()).goBackInvocations)
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun historyOpensAStoredPageAndClearAllEmptiesItAfterConfirm() {
        // The nanoTime suffix keeps this URL apart from any other stored row.
        val stored = "https://history.example/" + System.nanoTime()
        val history = WebHistoryRepository.getInstance(RuntimeEnvironment.getApplication())
        runBlocking { history.addOrUpdateHistory(stored, "旧页面", null) }
        val page = openBrowser("https://www.example.com/")
        val browser = page.requireActivity()

        // Tapping the history entry starts the list for a result instead of opening it in place.
        feature(page, "历史记录").performClick()
        val historyIntent = shadowOf(browser).nextStartedActivityForResult.intent
        // The extra names the fragment class the container activity hosts.
        assertEquals(HomeHistoryFragment::class.java.name, historyIntent.getStringExtra("intent_fragment_name"))
        // Robolectric does not run started activities, so the list is built here from the captured
        // intent.
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, historyIntent).setup().get()
        val row = rows(list).first { it.findViewById<TextView>(R.id.urlTextView).text == stored }
        // A tapped row finishes the list with the URL in its result intent; receiveResult hands
        // that intent back to the browser, which loads the URL.
        row.performClick()
        assertTrue(list.isFinishing)
        shadowOf(browser).receiveResult(historyIntent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        idle()
        assertEquals(stored, page.loadedUrl())
        // HomeHistoryFragment.startResult must deliver the same URL through its callback.
        assertEquals(stored, pickThroughStartResult(browser, HomeHistoryFragment::startResult, stored))

        val again = Robolectric.buildActivity(FragmentContainActivity::class.java, historyIntent).setup().get()
        // A fresh list instance is used for the clear button, found by its label anywhere in the
        // view tree.
        views(again.window.decorView).filterIsInstance<TextView>().first { it.text == "清空" }.performClick()
        idle()
        // single() also checks that exactly one confirm dialog was added.
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // Clearing happens off the main thread, so the table is polled until empty.
        waitUntil { runBlocking { history.allHistory() }.isEmpty() }
    }

    @Test
    fun collectingAPageTwiceSaysItIsAlreadyCollected() {
        val url = "https://collect.example/" + System.nanoTime()
        val page = openBrowser(url)
        // The first tap collects the page and toasts the first message; the menu entry then
        // carries that message as its label.
        feature(page, "收藏网址").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已收藏" }

        // Tapping the renamed entry finds the URL already stored and toasts the second message,
        // with nothing added.
        feature(page, "已收藏").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已收藏了" }
        assertEquals(url, pickThroughStartResult(page.requireActivity(), HomeCollectFragment::startResult, url))
    }

    @Test
    fun shareSendsThePageUrl() {
        val page = openBrowser("https://share.example/page")
        // The share entry starts a chooser whose EXTRA_INTENT wraps the send intent carrying the
        // URL as EXTRA_TEXT.
        feature(page, "分享").performClick()
        val chooser = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example/page", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bookmarkCardIsStoredWithItsScreenshotReorderedAndDeleted() {
        val url = "https://card.example/" + System.nanoTime()
        val page = openBrowser(url)
        val browser = page.requireActivity()
        val cards = UrlSaveDataRepository.getInstance(browser)
        // The table is emptied and one row of type 1 with an empty URL is added, so the grid later
        // holds exactly two items.
        runBlocking { cards.clearAllBooks() }
        runBlocking { cards.insert(com.galletec.chliulanqichbb.sqlit.UrlSaveData(url = "", type = 1)) }

        // Bottom bar child 3 stores the page as a card with a screenshot and then starts the list;
        // the start follows the save, hence the wait.
        bottomButton(page, 3).performClick()
        waitUntil { shadowOf(browser).peekNextStartedActivity() != null }
        val listIntent = shadowOf(browser).nextStartedActivity
        assertEquals(HomeListFragment::class.java.name, listIntent.getStringExtra("intent_fragment_name"))
        val card = runBlocking { cards.allBooks() }.single { it.url == url }
        // The stored card has type 0, unlike the type 1 row inserted above.
        assertEquals(0, card.type)
        // The screenshot is a file under filesDir/favicons named by the card's faviconName.
        val shot = File(File(browser.filesDir, "favicons"), card.faviconName!!)
        assertTrue(shot.exists())

        // The grid lists the newest first; dragging the first card onto the second swaps them for good.
        val before = runBlocking { cards.allBooks() }.map { it.id }
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, listIntent).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Two items: the type 1 row and the new card.
        waitUntil { grid.adapter!!.itemCount == 2 }
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layOut(grid)
        val drag = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback; calling its onMove
        // here does what a drag from position 0 to 1 would.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(drag) as ItemTouchHelper.Callback
        callback.onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(1)!!)
        // The move must reach the repository: reading again gives the ids in reverse.
        waitUntil { runBlocking { cards.allBooks() }.map { it.id } == before.reversed() }

        // The bookmark is now second; its delete button removes the row and the screenshot.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.del).performClick()
        // The row goes first, then the file, both off the main thread.
        waitUntil { runBlocking { cards.allBooks() }.none { it.url == url } && !shot.exists() }
        // deleteImage reports false for a file that no longer exists, confirming the delete button
        // removed it.
        assertFalse(WebMainTool.deleteImage(browser, card.faviconName!!))
    }

    @Test
    fun featuresMenuListsEachItemOnceWhenShownAgainOrRestored() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so the activity can be recreated later in this test.
        BrowserActivity.start(app, "https://menu.example/")
        val controller = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().single()
        // Only the menu opening matters here; the returned entry is ignored.
        feature(page, "设置")
        // Labels are read from the dialog found by its tag, so after a recreate the lambda sees
        // the new dialog instance.
        val labels = { fm: androidx.fragment.app.FragmentManager ->
            val grid = (fm.findFragmentByTag("custom_tag") as HomeFeaturesBottomDialog).featureGrid!!
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        }
        val fm = controller.get().supportFragmentManager
        val items = labels(fm)
        // Seven entries in this fixed order, each once.
        assertEquals(listOf("历史记录", "收藏夹", "下载", "分享", "收藏网址", "刷新", "设置"), items)

        val dialog = fm.findFragmentByTag("custom_tag") as HomeFeaturesBottomDialog
        // Dismissing and showing the same dialog again must not append the items a second time.
        dialog.dismiss()
        idle()
        dialog.show(fm, "custom_tag")
        idle()
        assertEquals(items, labels(fm))

        // Rotated while it shows, the fragment manager builds the dialog again with the same items.
        controller.recreate()
        idle()
        // The rebuilt fragment manager holds a new dialog, which must list the same seven items.
        assertEquals(items, labels(controller.get().supportFragmentManager))
    }

    @Test
    fun searchBoxHistoryKeepsItsOrderOnTheNextPage() {
        val page = openBrowser("https://www.example.com/")
        // Each search adds its text to the search box history.
        listOf("一", "二", "三", "四", "五").forEach { search(page, it) }
        val again = openBrowser("https://www.example.com/")
        val chips = again.webFragment!!.mViewBinding.searchhistory.findViewById<ViewGroup>(R.id.historyContainer)
        // The new page shows its opened address first, then the five keywords newest first; the
        // address opened twice appears only once.
        assertEquals(listOf("https://www.example.com/", "五", "四", "三", "二", "一"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    @Config(shadows = [ListedWebView::class])
    fun listRowsShowOnlyTheirOwnPageIconAndReleaseTheirIconLoader() {
        val first = "https://icon.example/a" + System.nanoTime()
        val second = "https://icon.example/b" + System.nanoTime()
        val app = RuntimeEnvironment.getApplication()
        // Both URLs go into history and into the collect table with no icon, so each row must
        // fetch its icon through a WebView.
        runBlocking { WebHistoryRepository.getInstance(app).addOrUpdateHistory(first, "A", null) }
        runBlocking { WebHistoryRepository.getInstance(app).addOrUpdateHistory(second, "B", null) }
        runBlocking { LinkCollectRepository.getInstance(app).insert(LinkCollect(url = first, title = "A")) }
        runBlocking { LinkCollectRepository.getInstance(app).insert(LinkCollect(url = second, title = "B")) }
        val page = openBrowser("https://www.example.com/")
        // The same checks run on the history list and the collect list.
        for (label in listOf("历史记录", "收藏夹")) {
            feature(page, label).performClick()
            val list = Robolectric.buildActivity(FragmentContainActivity::class.java,
                shadowOf(page.requireActivity()).nextStartedActivityForResult.intent).setup().get()
            val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
            val urls = rows(list).map { it.findViewById<TextView>(R.id.urlTextView).text.toString() }
            val holder = recycler.findViewHolderForAdapterPosition(urls.indexOf(first))!!
            val icon = holder.itemView.findViewById<ImageView>(R.id.faviconImageView)
            // Each row loads its page in an off-screen WebView; the last WebView whose shadow
            // loaded that URL is taken.
            val loader = { url: String -> ListedWebView.loaded.last { shadowOf(it).lastLoadedUrl == url } }
            val firstLoader = loader(first)

            // The row is bound to the second link before the first page's icon comes in.
            recycler.adapter!!.bindViewHolder(holder, urls.indexOf(second))
            shadowOf(firstLoader).webChromeClient.onReceivedIcon(firstLoader, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
            // The late icon of the first page must not appear in a row now showing the second.
            assertNull(icon.drawable)
            // The second page ends without an icon: the row shows the default logo and the loader goes.
            val secondLoader = loader(second)
            shadowOf(secondLoader).webViewClient.onPageFinished(secondLoader, second)
            // The default drawable logoall is shown when a page finishes with no icon, and that
            // loader WebView is destroyed.
            assertEquals(R.drawable.logoall, shadowOf(icon.drawable).createdFromResId)
            assertTrue(shadowOf(secondLoader).wasDestroyCalled())
        }
    }

    @Test
    fun cardWithoutScreenshotClearsThePictureOfTheRowItIsBoundInto() {
        val page = openBrowser("https://www.example.com/")
        val browser = page.requireActivity()
        val cards = UrlSaveDataRepository.getInstance(browser)
        runBlocking { cards.clearAllBooks() }
        // saveBitmap returns the stored file name, which becomes the card's faviconName.
        val shot = WebMainTool.saveBitmap(browser, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "card_" + System.nanoTime() + ".png")
        runBlocking { cards.insert(UrlSaveData(url = "https://pic.example/", type = 0, faviconName = shot)) }
        runBlocking { cards.insert(UrlSaveData(url = "https://nopic.example/", type = 0)) }
        HomeListFragment.start(page)
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(browser).nextStartedActivity).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly two cards: one with a screenshot, one without.
        waitUntil { grid.adapter!!.itemCount == 2 }
        layOut(grid)
        val withPicture = (0 until 2).map { grid.findViewHolderForAdapterPosition(it)!! }
            .single { (it.itemView.findViewById<ImageView>(R.id.homeimagev).drawable as? BitmapDrawable)?.bitmap != null }
        // 1 - position swaps 0 and 1, binding the screenshot row to the card that has none.
        grid.adapter!!.bindViewHolder(withPicture, 1 - withPicture.bindingAdapterPosition)
        // Binding a card without a screenshot leaves a BitmapDrawable holding no bitmap rather
        // than the previous picture.
        assertNull((withPicture.itemView.findViewById<ImageView>(R.id.homeimagev).drawable as BitmapDrawable).bitmap)
    }

    private fun openBrowser(url: String): HomeMainFragment {
        val app = RuntimeEnvironment.getApplication()
        BrowserActivity.start(app, url)
        // BrowserActivity.start only starts an intent; the shadow application captures it for the
        // container activity.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        idle()
        // single() fails if the container hosts no HomeMainFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().single()
    }

    /** Opens a list through its startResult, taps the row of [url] and returns what the callback got. */
    private fun pickThroughStartResult(caller: Activity, startResult: (Any, (String) -> Unit) -> Unit, url: String): String? {
        var got: String? = null
        // The callback only stores the URL, which is returned after the result has been delivered.
        startResult(caller) { got = it }
        val intent = shadowOf(caller).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        rows(list).first { it.findViewById<TextView>(R.id.urlTextView).text == url }.performClick()
        // The list's own result code and intent are passed back, so a list that set no result
        // leaves got null.
        shadowOf(caller).receiveResult(intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
        return got
    }

    private fun HomeMainFragment.webView() = webFragment!!.mViewBinding.webView

    /**
     * The shadow records the URL of the last loadUrl call, not a page that really loaded.
     */
    private fun HomeMainFragment.loadedUrl(): String = shadowOf(webView()).lastLoadedUrl

    /** Types into the page's search box and taps 搜索. */
    private fun search(page: HomeMainFragment, text: String) {
        page.webFragment!!.mViewBinding.webeditTextSearch.setText(text)
        page.webFragment!!.mViewBinding.search.performClick()
        idle()
    }

    /** What the WebView does when the last loaded page has finished: it joins the web history. */
    private fun finishLoad(page: HomeMainFragment) {
        val web = page.webView()
        shadowOf(web).pushEntryToHistory(page.loadedUrl())
        shadowOf(web).webViewClient.onPageFinished(web, page.loadedUrl())
        idle()
    }

    /**
     * In these tests child 0 is back, 2 opens the features menu and 3 saves a card.
     */
    private fun bottomButton(page: HomeMainFragment, index: Int): View = page.mViewBinding.bottombar.getChildAt(index)

    /** Opens the features menu from the bottom bar and returns the entry with that label. */
    private fun feature(page: HomeMainFragment, label: String): View {
        // The menu is a HomeFeaturesBottomDialog under the tag custom_tag; its entries may be
        // added after it shows, hence the wait for the label.
        bottomButton(page, 2).performClick()
        idle()
        val dialog = page.requireActivity().supportFragmentManager.findFragmentByTag("custom_tag") as HomeFeaturesBottomDialog
        waitUntil { views(dialog.requireView()).any { it is TextView && it.text == label } }
        return dialog.featureGrid!!.let { grid ->
            (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvName).text == label }
        }
    }

    /**
     * Only rows laid out inside the 480 by 1600 box are returned, so long lists yield only their
     * first rows.
     */
    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        layOut(recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Exact 480 by 1600 pixel specs give the view a fixed size without a window.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 1600)
    }

    /**
     * Depth-first, parent before children, so the root comes first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

/** The stock WebView shadow that also lists each WebView that loads a page, so a test can reach the off-screen icon loaders. */
@Implements(WebView::class)
class ListedWebView : ShadowWebView() {
    /**
     * super.loadUrl runs first, so lastLoadedUrl is already set when a test searches the list.
     */
    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        loaded += realView as WebView
    }

    companion object {
        /**
         * The list lives in the companion and is shared by all shadows; lookups take the last
         * match, so the newest WebView for a URL is used.
         */
        val loaded = mutableListOf<WebView>()
    }
}
