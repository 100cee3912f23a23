/*
 * Builds the browser home screen: a grid of quick-link tiles, a weather header and a hot-news
 * list. onFragmentCreated wires the click handlers, starts an asynchronous load of stored links,
 * creates the news adapter, subscribes to the view model's LiveData and then asks it to fetch
 * weather and news. The in-memory quickLookUrlDataBeans list drives the grid; each load, add or
 * delete changes that list and then calls refreshQuickLinks, which rebuilds every tile view.
 * Search taps open a separate search fragment, and its returned key, like a tapped link or news
 * item, is handed to BrowserActivity.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galletec.chliulanqichbb.BrowserActivity
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.adapter.HotNewsAdapter
import com.galletec.chliulanqichbb.databinding.FragmentHomeBinding
import com.galletec.chliulanqichbb.dialog.HomeBqAddBottomDialog
import com.galletec.chliulanqichbb.net.HomeViewModel
import com.galletec.chliulanqichbb.sqlit.QuickLookUrlDataBean
import com.galletec.chliulanqichbb.sqlit.QuickLookUrlDataBeanRepository
import com.galletec.chliulanqichbb.util.WebMainTool
import com.pelbenor.uibase.dialog.bottomDialog
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbToast
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeItemMainFragment : WebBaseFragment<FragmentHomeBinding>() {

    var onSearchClickListener:((String?)->Unit)?=null
    var onSearchBtnEnableListener:((Boolean)->Unit)?=null
    private lateinit var hotNewsAdapter: HotNewsAdapter
    private val viewModel: HomeViewModel by viewModel()
    /**
     * The last entry, cid -1 with an empty url, is the add tile, and every insertion uses size - 1
     * so it stays last; the other defaults carry a non-zero iconRes, so they never trigger a
     * favicon fetch.
     */
    private val quickLookUrlDataBeans =
        mutableListOf(
            QuickLookUrlDataBean(
                0, 5, "百度", "https://www.baidu.com/",
                R.drawable.home_bq_baidu
            ),
            QuickLookUrlDataBean(
                0, 2, "天气", "http://wap.weather.com.cn/",
                R.drawable.home_bq_weather
            ),
            QuickLookUrlDataBean(
                0, 3, "手机淘宝", "https://m.taobao.com/",
                R.drawable.home_bq_taobao
            ),

            QuickLookUrlDataBean(
                0, 4, "哔哩哔哩", "https://m.bilibili.com/",
                R.drawable.home_bq_bilibili
            ),
            QuickLookUrlDataBean(
                0, 6, "手机铃声", "https://m.556600.com/",
                R.drawable.home_bq_ringtone
            ),
            QuickLookUrlDataBean(0, -1, "添加", "", R.drawable.home_bq_add),
        )

    /**
     * 数据仓库
     */
    private val repository by lazy { QuickLookUrlDataBeanRepository.getInstance(requireContext()) }

    /**
     * All observers are bound to viewLifecycleOwner, and the news observer uses the lateinit
     * hotNewsAdapter, so setupHotNewsList must run before this method.
     */
    private fun observeData() {
        // 监听天气数据
        viewModel.weatherData.observe(viewLifecycleOwner) { weather ->
            weather?.let {
                // Each weather field falls back step by step: a missing condition shows "--°", and
                // the description tries the first lang_xx value, then the first weatherDesc value,
                // then the fixed label.
                val currentCondition = it.current_condition.firstOrNull()
                mViewBinding.tvTemperature.text = "${currentCondition?.temp_C ?: "--"}°"
                val weatherDesc = currentCondition?.lang_xx?.firstOrNull()?.value
                    ?: currentCondition?.weatherDesc?.firstOrNull()?.value
                mViewBinding.tvWeatherLabel.text = weatherDesc ?: "今日天气"
            }
        }

        // 监听位置
        viewModel.weatherLocation.observe(viewLifecycleOwner) { location ->
            mViewBinding.tvLocation.text = location.ifBlank { "定位中" }
        }

        // 监听热门新闻
        viewModel.hotNewsList.observe(viewLifecycleOwner) { news ->
            hotNewsAdapter.submitList(news)
        }
    }

    private fun onHomeSearchClick(v: View) {
        showSearchKey()
    }

    private fun onEditTextClick(v: View) {
        showSearchKey()
    }

    private fun onBackgroundClick(v: View) {
        hideKeyboard()
    }

    private fun setupHotNewsList() {
        // Tapping a news item opens its url in BrowserActivity; this adapter only receives lists
        // pushed by the hotNewsList observer.
        hotNewsAdapter = HotNewsAdapter(
            onItemClick = { news ->
                BrowserActivity.start(requireContext(), news.url)
            }
        )
        val manager = LinearLayoutManager(requireContext())
        mViewBinding.rvHotNews.layoutManager = manager
        mViewBinding.rvHotNews.adapter = hotNewsAdapter
    }

    private fun refreshQuickLinks() {
        // The grid is rebuilt from scratch on each call, so each tile's click handlers capture the
        // index and bean from this pass only.
        mViewBinding.gridQuickLookUrlDataBeans.removeAllViews()
        quickLookUrlDataBeans.forEachIndexed { index, link ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_quick_link, mViewBinding.gridQuickLookUrlDataBeans, false)

            if (link.iconRes != null && link.iconRes != 0) {
                itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(link.iconRes)
            } else {
                if (isWebUrl(link.url)) {
                    WebMainTool.fetchFavicon(requireContext(), link.url) { favicon ->
                        if (favicon != null) {
                            itemView.findViewById<ImageView>(R.id.ivIcon).setImageBitmap(favicon)
                        }
                    }
                }
            }



            itemView.findViewById<TextView>(R.id.tvName).text = link.name

            itemView.setOnClickListener { onQuickLinkClick(link, it) }
            itemView.setOnLongClickListener { onQuickLinkLongClick(link, itemView, it) }
            itemView.findViewById<ImageButton>(R.id.btnDelete)
                .setOnClickListener { removeQuickLink(index, it) }

            mViewBinding.gridQuickLookUrlDataBeans.addView(itemView)
        }
        System.out.println()
        // post defers the screenshot until the newly added tiles have been laid out, and it is
        // only taken while the background view is visible.
        if (mViewBinding.bg.visibility == View.VISIBLE) {
            lifecycleScope.launch {
                mViewBinding.gridQuickLookUrlDataBeans.post {
                    WebMainTool.takeHomeScreenshotOfView(mViewBinding.bg, true)
                }
            }
        }
    }

    /**
     * cid decides the action: -1 opens the add dialog, 1 does nothing, and any other value opens
     * the link's url.
     */
    private fun onQuickLinkClick(link: QuickLookUrlDataBean, v: View) {
        if (link.cid == -1) {
            bqAdd()
        } else if (link.cid == 1) {

        } else {
            BrowserActivity.start(requireContext(), link.url)
        }
    }

    private fun onQuickLinkLongClick(link: QuickLookUrlDataBean, itemView: View, v: View): Boolean {
        // Only entries with id 0 show the delete button; ids above 0 and the "添加" tile (cid -1)
        // fall through to the normal long-press handling by returning false. The built-in links
        // and links added in this session are created with id 0, so they qualify.
        if (link.cid == -1 || link.id > 0) {
            return false
        }
        // Each long press toggles the delete button; INVISIBLE keeps its space, so the tile does
        // not resize.
        itemView.findViewById<ImageButton>(R.id.btnDelete).let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
            }
        }
        return true
    }

    private fun removeQuickLink(i: Int, v: View) {
        // The index comes from the last refresh, and the grid is rebuilt right after removal, so
        // the remaining tiles get renumbered indexes. For example, removing index 2 from seven
        // entries leaves six, which are redrawn as indexes 0 to 5.
        val link = quickLookUrlDataBeans.removeAt(i)
        // A link added in this session is still id 0 here, so its stored row is found by its url
        // and creation time; the built-in links have none.
        lifecycleScope.launch {
            // The database delete runs in a coroutine and does not hold up the grid rebuild below,
            // so the tile disappears before its row is removed.
            repository.allLinks().filter { it.url == link.url && it.createdAt == link.createdAt }
                .forEach { repository.delete(it) }
        }
        refreshQuickLinks()
    }

    /**
     * 添加
     */
    fun bqAdd() {
        // The add dialog is shown from inside the bottomDialog builder block; the listener below
        // is set before the user can submit a name and url.
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = HomeBqAddBottomDialog()
        bottomDialog {
            bindingClass = ViewDataBinding::class.java
            dimAmount = 0.6f
            setCanceledOnTouchOutside(false)
            fragment.show(fragmentManager, "custom_tag")
        }
        // The new bean has iconRes 0, so its tile takes the favicon path. With six entries it is
        // inserted at index 5, which moves the add tile to index 6. The database insert runs
        // asynchronously while the grid updates at once.
        fragment.onBqAddListener = { name, url ->

            val quickLookUrlDataBean = QuickLookUrlDataBean(
                cid = 0, name = name, url = url,
                iconRes = 0
            )
            lifecycleScope.launch {
                repository.insert(quickLookUrlDataBean)
            }

            quickLookUrlDataBeans.add(
                quickLookUrlDataBeans.size - 1, quickLookUrlDataBean
            )
            refreshQuickLinks()
        }
    }

    /**
     * 搜索框是否有文字
     */
    fun hasSearchText(): Boolean {
        // Text made only of whitespace counts as empty.
        return mViewBinding.editTextSearch.text.toString().trim().isNotEmpty()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(mViewBinding.editTextSearch.windowToken, 0)
    }

    /**
     * 是否是有效的网址
     */
    fun isWebUrl(url: String): Boolean {
        if (url.isEmpty()) return false
        // 检查是否符合 URL 格式（这里只简单校验 http/https 协议）
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            return true
        }
        return false
    }

    fun loadAllQuickLinks() {
        lifecycleScope.launch {
            val storedLinks = repository.allLinks()
            if (storedLinks.isNotEmpty()) {
                // Stored rows go in just before the add tile, after the built-in links; with no
                // stored rows only the defaults are drawn.
                quickLookUrlDataBeans.addAll(quickLookUrlDataBeans.size - 1, storedLinks)
            }
            refreshQuickLinks()
        }
    }

    /**
     * The status bar is styled first, and the news adapter is created before observeData
     * subscribes so the first hotNewsList emission has an adapter to receive it.
     */
    override fun onFragmentCreated() {
        ScreenAdapterUtils.transparentDark(requireActivity())
        mViewBinding.homesearch.setOnClickListener {
            onHomeSearchClick(it)
        }
        mViewBinding.editTextSearch.setOnClickListener {
            onEditTextClick(it)
        }
        mViewBinding.bg.setOnClickListener {
            onBackgroundClick(it)
        }

        // loadAllQuickLinks runs asynchronously, so the grid may first appear only after the
        // repository query returns.
        loadAllQuickLinks()
        setupHotNewsList()
        observeData()

        // 爬取天气数据
        viewModel.fetchWeather()
        // 爬取热点
        viewModel.fetchHotNews()
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * 跳转搜索
     */
    fun searchAction() {
        // The trimmed text is passed unchanged to BrowserActivity, whether it is a url or a search
        // phrase.
        val content = mViewBinding.editTextSearch.text.toString().trim()
        if (content.isNotEmpty()) {
            BrowserActivity.start(requireContext(), content)
        } else {
            YbToast.show("请输入问题或输入网址")
        }
    }

    fun showSearchKey() {
        // The browser opens only when the search fragment returns RESULT_OK with a non-null
        // "searchKey" extra; a cancelled search or a missing key does nothing.
        IntentStarter.create(this).withActivityResultCallback(object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result.resultCode == Activity.RESULT_OK) {
                    val key = result.data?.getStringExtra("searchKey")
                    if (key != null) {
                        BrowserActivity.start(requireContext(), key)
                    }
                }
            }
        }).startFragment(HomeSearchFragment::class.java)
    }
}
