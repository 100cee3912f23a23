/*
 * Hosts two panels in one screen, a home panel (HomeItemMainFragment in home_layout) and a web
 * panel (WebFragment in web_layout), and shows exactly one of them at a time. The visibility of
 * homeLayout is the shared state that goBack, the forward button, the home dialog and the bookmark
 * button check to decide what to do. System back and the bottom-bar back both go through goBack.
 * goBack either steps back in web history or returns to the home panel and rebuilds the web panel
 * through reloadWeb. Because the web panel instance can be replaced, attachWebListeners must run
 * again after every assignment of webFragment.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.databinding.FragmentHomemainBinding
import com.galletec.chliulanqichbb.dialog.HomeFeaturesBottomDialog
import com.galletec.chliulanqichbb.sqlit.LinkCollect
import com.galletec.chliulanqichbb.sqlit.LinkCollectRepository
import com.galletec.chliulanqichbb.sqlit.UrlSaveData
import com.galletec.chliulanqichbb.sqlit.UrlSaveDataRepository
import com.galletec.chliulanqichbb.util.WebMainTool
import com.pelbenor.uibase.dialog.bottomDialog
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbToast
import kotlinx.coroutines.launch

class HomeMainFragment: WebBaseFragment<FragmentHomemainBinding>() {

    /** 懒加载获取收藏仓库实例 */
    private val linkCollectRepository: LinkCollectRepository by lazy {
        LinkCollectRepository.getInstance(requireContext())
    }

    /** 懒加载获取书签仓库实例 */
    private val urlSaveDataRepository: UrlSaveDataRepository by lazy {
        UrlSaveDataRepository.getInstance(requireContext())
    }


    /**
     * The current web panel. reloadWeb replaces it and sets it to null for a moment, so every use
     * goes through ?. calls.
     */
    var webFragment: WebFragment? = null
    /**
     * Becomes true only when the fragment is started with a non-empty "url" argument. goBack then
     * finishes the activity instead of falling back to the home panel.
     */
    var loadOnlyUrl = false

    /**
     * Returns true and runs goBack while the bottom bar's back is enabled. A false result makes
     * the system back callback finish the activity.
     */
    fun canbackWithFragment(): Boolean {
        if (mViewBinding.bottombar.isBackEnabled){
            goBack()
           return true
        }
        return false
    }
    fun goBack() {

    if (webFragment == null) return
    // Reached only when webFragment is non-null, so the !! cannot throw on webFragment itself;
    // webCanBack decides between web history and leaving the web view.
    if(!webFragment?.webCanBack!!){
        // The web panel cannot go back. A screen opened only for a URL, or a home panel that is
        // already showing, finishes the activity. Otherwise the home panel is shown, forward
        // follows whether the search box has text, back stays enabled, and the web panel is
        // rebuilt.
        if (loadOnlyUrl){
            requireActivity().finish()
        }else{
            if (mViewBinding.homeLayout.visibility==View.VISIBLE){
                requireActivity().finish()
            }else{
                showHome(true)
                mViewBinding.bottombar.updateNavigationForwardState(homeFragment.hasSearchText())
                mViewBinding.bottombar.updateNavigationBackState(true)
                reloadWeb()
            }

        }
    }else{
        webFragment?.webBackAction()
    }
    }

    /**
     * Created with this fragment. Its listeners are set in onFragmentCreated and are never
     * replaced.
     */
    val homeFragment =  HomeItemMainFragment()
    /**
     * Callbacks are stored on the WebFragment instance itself. A new instance from reloadWeb has
     * none until this runs again.
     */
    fun attachWebListeners(){
        webFragment?.onBackOrForwardEnableListener={b,f->
            // 网页不能后退时仍保持底部返回按钮可用
            if (!b){
                mViewBinding.bottombar.updateNavigationBackState(true)
            }else{
                mViewBinding.bottombar.updateNavigationBackState(b)
            }
             mViewBinding.bottombar.updateNavigationForwardState(f)
        }
        // When the web panel reports it has no more history, this switches to home like goBack
        // does, but it does not rebuild the web panel.
        webFragment?.onBackAll={
            showHome(true)
            mViewBinding.bottombar.updateNavigationForwardState(homeFragment.hasSearchText())
            mViewBinding.bottombar.updateNavigationBackState(true)
        }
    }
    /**
     * The bottom bar is wired before the fragments are committed. The web listeners are attached
     * after webFragment exists. The "url" argument is read last, so it can override the initial
     * home view.
     */
    override fun onFragmentCreated() {
        //增加全屏展示后 需要设置沉浸式 穿插在顶部也能显示下方内容
        ScreenAdapterUtils.transparentDark(requireActivity())
        setUpBottomBar()
        // 系统返回键同底部栏返回：先退网页历史，再由 goBack 决定
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!canbackWithFragment()) requireActivity().finish()
        }
        // commit() runs later, so the new WebFragment has no view yet when loadShowUrl is set
        // below. The URL is handed over as a property on the instance.
        webFragment = WebFragment()
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.home_layout, homeFragment).commit()
        // Both fragments go into the activity's fragment manager; homeFragment is created with this
        // fragment, so it is the same instance for the whole lifetime.
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.web_layout, webFragment!!).commit()
        homeFragment.onSearchClickListener={
           startSearch(it.orEmpty())
        }
        homeFragment.onSearchBtnEnableListener={
            // 输入框有无文字决定前进按钮状态
            mViewBinding.bottombar.updateNavigationForwardState(it)
        }
        attachWebListeners()
        mViewBinding.bottombar.updateNavigationBackState(true)
        // Example: start(this, url) with a non-empty url sets loadOnlyUrl and shows the web panel.
        // A missing or empty "url" leaves the home panel showing.
        if(arguments?.getString("url")?.isNotEmpty()==true){
            loadOnlyUrl=true
            showHome(false)
            webFragment?.loadShowUrl = arguments?.getString("url")
        }
    }

    /**
     * The old panel's WebView data is cleared and the panel is removed with commitNow, so the
     * removal is complete before the new add is queued. The add uses commit(), so the new panel is
     * attached asynchronously.
     */
    fun reloadWeb(){
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        // 删除旧的 Fragment
        webFragment?.let {
            it.clearAllWebViewData()
            ft.remove(it)
            ft.commitNow() // 使用 commitNow() 确保立即执行
            webFragment = null // 清空引用
        }
        // 在独立的事务中添加新的 Fragment
        val newWebFragment = WebFragment()
        // This is add rather than replace because the old fragment was already removed from
        // web_layout above.
        fm.beginTransaction().add(R.id.web_layout,newWebFragment).commit()
        webFragment = newWebFragment
        attachWebListeners()
    }

    /**
     * Always sets one container VISIBLE and the other GONE. The rest of the class reads
     * homeLayout's visibility to know which panel is active.
     */
    fun showHome(isHome:Boolean){
        if (isHome){
            mViewBinding.homeLayout.visibility=View.VISIBLE
            mViewBinding.webLayout.visibility=View.GONE

        }else{
            mViewBinding.homeLayout.visibility=View.GONE
            mViewBinding.webLayout.visibility=View.VISIBLE
        }
    }
    fun setUpBottomBar() {
        mViewBinding.bottombar.onBackClickListener = {
            goBack()
        }
        // On the home panel, forward runs the home search. On the web panel, it moves forward in
        // page history.
        mViewBinding.bottombar.onForwardClickListener = {
            if (mViewBinding.homeLayout.visibility==View.VISIBLE){
                homeFragment. searchAction()
            }else{
                webFragment?.webForwardAction()
            }

        }
        // The dialog is built knowing which panel is showing. The favorite check runs in a
        // coroutine, so updateCollect may be called after the dialog is already shown.
        mViewBinding.bottombar.onHomeClickListener = {
            val isHomeVisible = mViewBinding.homeLayout.visibility == View.VISIBLE
            val fragmentManager = requireActivity().supportFragmentManager
            val dialog = HomeFeaturesBottomDialog(isHomeVisible)
            bottomDialog<ViewDataBinding> {
                it.setDimAmount(0.6f)
                it.setCanceledOnTouchOutside(false)
                dialog.show(fragmentManager, "custom_tag")
            }
            // 当主页不可见（即正在浏览网页）时，才读取当前网页链接并检查收藏状态
            if (!isHomeVisible) {
                // The check is skipped when there is no web panel, no view, or no loaded URL.
                webFragment?.mViewBinding?.webView?.url?.let { url ->
                    // 在协程中执行数据库查询，避免阻塞主线程
                lifecycleScope.launch {
                    if (linkCollectRepository.isBookmarked(url)) {
                        dialog.updateCollect()
                    }
                }

                }
            }
            // Feature ids map to actions: 0 history, 1 collects, 3 share, 4 collect page, 5
            // downloads, 6 reload, 7 mine; 2 is not handled here.
            dialog.onFeatureClickListener=onFeatureClick@{featureId->
                dialog.dismiss()
                // The history and collect screens return a picked URL with RESULT_OK. If the URL
                // is not null, startSearch opens it in the web panel.
                if (featureId==0){
                    IntentStarter.create(this)
                        .withActivityResultCallback { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                // 执行返回成功逻辑
                                val data = result.data
                                val url = data?.getStringExtra("url")
                                // 对 URL 进行非空判断
                                url?.let {
                                    // 仅当 url 不为 null 时，才执行 startSearch(it)
                                    startSearch(it)
                                }
                                println()
                            }
                        }.startFragment(HomeHistoryFragment::class.java)
                }
                if (featureId==1){
                    IntentStarter.create(this)
                        .withActivityResultCallback { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                // 执行返回成功逻辑
                                val data = result.data
                                val url = data?.getStringExtra("url")
                                // 对 URL 进行非空判断
                                url?.let {
                                    // 仅当 url 不为 null 时，才执行 startSearch(it)
                                    startSearch(it)
                                }
                                println()
                            }
                        }.startFragment(HomeCollectFragment::class.java)
                }

                // If no installed app handles the view-downloads action, startActivity throws
                // ActivityNotFoundException and only a toast is shown.
                if (featureId==5) {
                    try {
                        val intent = Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS) // 标准的“查看下载”Action
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 在新任务中启动
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        YbToast.show("无下载器")
                    }
                }
                // A null or empty page URL leaves the lambda early, and the dialog is already
                // dismissed. The activity title is added as the subject when it is not null.
                if (featureId==3) {
                    val currentUrl = webFragment?.mViewBinding?.webView?.url
                    if (currentUrl.isNullOrEmpty()) {
                        return@onFeatureClick
                    }
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        // 指定分享的是文本内容
                        type = "text/plain"
                        // 将 URL 放入 EXTRA_TEXT
                        putExtra(Intent.EXTRA_TEXT, currentUrl)
                        // 可选：也可以加上一个邮件主题或标题，某些应用（如邮件）会用到
                        val currentTitle = requireActivity().title
                        if (currentTitle != null) {
                            putExtra(Intent.EXTRA_SUBJECT, currentTitle)
                        }
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "分享链接")
                    requireActivity().startActivity(shareIntent)
                }

                // Nothing happens without a page URL. A missing title becomes "无标题". The URL is
                // checked before inserting, so the same URL is never collected twice through this
                // path.
                if (featureId==4){
                    // 1. 获取当前网页的 URL
                    val currentUrl = webFragment?.mViewBinding?.webView?.url
                    // 确保 URL 不为 null
                    currentUrl?.let { url ->
                        // 2. 获取当前网页的标题
                        val title = webFragment?.mViewBinding?.webView?.title?:"无标题"
                        lifecycleScope.launch {
                            // 检查收藏状态
                            if (linkCollectRepository.isBookmarked(url)) {
                                YbToast.show("已收藏了")
                                return@launch
                            } else {
                                // ----------------------------------------
                                // 2.1 未收藏：执行添加收藏操作
                                // ----------------------------------------
                                // 3. 创建 LinkCollect 实体
                                val newCollect = LinkCollect(title = title, url = url)

                                // 4. 插入数据库
                                val success = linkCollectRepository.insert(newCollect)
                                if (success) {
                                    // 成功插入后给用户一个 Toast 提示
                                    YbToast.show("已收藏")
                                } else {
                                    YbToast.show("收藏失败，请重试")
                                }
                            }
                        }
                    }
            }

                // Reloads the current page. Nothing happens if the web panel or its view is null.
                if (featureId==6) {
                    webFragment?.mViewBinding?.webView?.reload()
                }

                if (featureId==7) {
                    MineFragment.start(this)
                }

        }

        }
        // On the home panel, an entry with an empty url and type 1 is stored and the list screen
        // is opened. On the web panel, a screenshot of the page content becomes a type 0 entry.
        mViewBinding.bottombar.onBookmarkClickListener = {
        if (mViewBinding.homeLayout.visibility==View.VISIBLE){
            lifecycleScope.launch {
                val entry= UrlSaveData(url = "", type = 1)
                val success = urlSaveDataRepository.insert(entry)
                if (!success){
                    YbToast.show("添加失败")
                }else{
                    HomeListFragment.start(requireContext())
                }
            }
        } else{

                // 1. 获取当前网页的 URL
                val currentUrl = webFragment?.mViewBinding?.webView?.url
                // 在读取内容前执行截图  聊天等长图截取
                currentUrl?.let { url ->
                    webFragment?.mViewBinding?.webshowcontent?.let { layout ->
                        layout.post {
                            addScreenshotBookmark(layout,this,url)
                        }
                    }?: YbToast.show("添加失败")
                } ?: YbToast.show("添加失败")
            }

        }
        mViewBinding.bottombar.onMenuClickListener = {
            HomeListFragment.start(this)
        }

    }
    /**
     * 【长图截图并保存】
     * 捕获长布局的所有内容，作为图片存入书签列表。
     */
    private fun addScreenshotBookmark(longLayout: LinearLayout,fragment: HomeMainFragment,url:String) {
        // 1. 核心：调用截取方法，传入根布局和 Context
        val screenshotFileName = WebMainTool.saveViewScreenshot(longLayout,fragment.requireContext())

        // 2. 检查截图是否成功
        if (screenshotFileName==null ||screenshotFileName.isEmpty()) {
            YbToast.show("添加失败")
            return
        }
        fragment.lifecycleScope.launch {
            // 3. 创建 UrlSaveData 实体，并将 faviconName 字段设置为截图文件名
            val bookmark = UrlSaveData(
                url = url,
                type = 0,
                faviconName = screenshotFileName,
            )

            // 4. 执行数据库插入
            val success =   fragment.urlSaveDataRepository.insert(bookmark)

            // 5. 用户反馈
            if (!success) {
                YbToast.show("添加失败")
            } else {
                HomeListFragment.start(fragment.requireContext())
            }
        }

    }

    /**
     * Switches to the web panel before handing the query to WebFragment. Keeping back enabled lets
     * goBack return to home later.
     */
    fun startSearch(searchKey: String){
        showHome(false)
        webFragment?.startShowSearch(searchKey)
        mViewBinding.bottombar.updateNavigationBackState(true)
    }

    /**
     * The second overload passes the "url" argument that onFragmentCreated reads to open directly
     * in the web panel.
     */
    companion object{
        fun start(any: Any){
            IntentStarter.create(any).startFragment(HomeMainFragment::class.java)
        }
        fun start(any: Any,url:String){
            IntentStarter.create(any).withData("url",url).startFragment(HomeMainFragment::class.java)
        }
    }
}
