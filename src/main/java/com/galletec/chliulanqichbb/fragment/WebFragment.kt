/*
 * Runs an in-app browser: text from the search box or a history entry is turned into a URL and
 * loaded into a WebView. A history panel replaces the page area while the box has focus. WebView
 * callbacks drive a progress bar and a failure view, store each finished page's URL, title and
 * favicon through the history repository, and push back/forward availability to the host. Set
 * loadShowUrl before onFragmentCreated runs for it to be loaded automatically. Teardown is split:
 * the WebView is destroyed in onDestroyView, and process-wide cookies and storage are wiped in
 * onDestroy.
 */
package com.galletec.chliulanqichbb.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galletec.chliulanqichbb.databinding.FragmentWebBinding
import com.galletec.chliulanqichbb.sqlit.WebHistoryRepository
import com.pelbenor.uibase.utils.DisplayUtils
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibaseads.YbAdTool
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

class WebFragment : WebBaseFragment<FragmentWebBinding>() {
    /**
     * Invoked when the cancel button is tapped; nulled in releaseResources.
     */
    var onBackAll: (() -> Unit)? = null
    /**
     * Lazy, so requireContext is first called from onPageFinished, while the fragment is attached,
     * rather than at construction.
     */
    private val historyRepository by lazy { WebHistoryRepository.getInstance(requireContext()) }
    /**
     * One-shot start address: onFragmentCreated loads it only if non-empty, then clears it so a
     * recreated view does not load it again.
     */
    var loadShowUrl: String? = null

    /**
     * Receives (canGoBack, canGoForward) each time a page finishes loading.
     */
    var onBackOrForwardEnableListener: ((Boolean,Boolean) -> Unit)? = null
    /**
     * Cached by notifyNavigationState and only refreshed on onPageFinished, so it can lag behind
     * goBack/goForward until the next page finishes.
     */
    var webCanBack: Boolean = false
    var webCanForward: Boolean = false
    /**
     * This field shadows WebView.loadUrl inside the client callbacks; it is set in onPageStarted
     * and overwritten in onPageFinished. searchAction calls the WebView method explicitly through
     * the binding.
     */
    var loadUrl: String? = ""

    /**
     * 彻底销毁WebView所有资源
     */
    private fun destroyWebView() {
        mViewBinding.webView.apply {
            // 1. 移除视图
            (parent as? ViewGroup)?.removeView(this)

            // 2. 停止加载
            stopLoading()

            // 3. 清除客户端
            webChromeClient = null

            // 4. 清除缓存和历史
            clearHistory()
            // true also deletes the disk cache, not only the in-memory one.
            clearCache(true)
            clearFormData()

            // 5. 销毁WebView实例
            destroy()
        }
    }

    /**
     * 释放所有相关资源
     */
    private fun releaseResources() {
        // 1. 清除Cookie
        CookieManager.getInstance().apply {
            // CookieManager is a process-wide singleton, so this clears cookies for every WebView
            // in the app, not just this one; null means no completion callback.
            removeAllCookies(null)
            flush()
        }

        // 2. 清除WebStorage
        WebStorage.getInstance().deleteAllData()

        // 3. 取消协程
        lifecycleScope.cancel()

        // 4. 清除回调引用
        onBackAll = null
        // Cleared after the WebView is gone, because onDestroy runs after onDestroyView.
        onBackOrForwardEnableListener = null
    }

    /**
     * Mirrors showHistory: history hidden, page shown, cancel hidden, and a 20dp left margin in
     * place of 5dp.
     */
    private fun showWebContent() {
        mViewBinding.searchhistory.visibility = View.GONE
        mViewBinding.webshowcontent.visibility = View.VISIBLE
        mViewBinding.webcancel.visibility = View.GONE

        // 更新布局参数
        val layoutParams = mViewBinding.webcon.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = DisplayUtils.dpToPx(20F)
        mViewBinding.webcon.layoutParams = layoutParams
    }

    /**
     * 停止 WebView 当前的加载
     */
    fun clearAllWebViewData() {
        // 停止 WebView 加载
        mViewBinding.webView.stopLoading()
    }

    /**
     * 隐藏软键盘并清除搜索框焦点
     */
    fun hideKeyboard() {

        // 隐藏软键盘
        val inputMethodManager = ContextCompat.getSystemService(
            requireContext(),
            InputMethodManager::class.java
        )
        inputMethodManager?.hideSoftInputFromWindow(mViewBinding.webeditTextSearch.windowToken, 0)
        mViewBinding.webeditTextSearch.clearFocus()
        // clearFocus fires the focus listener set in onFragmentCreated, which calls
        // showWebContent, so hiding the keyboard also brings the page back.
        mViewBinding.webeditTextSearch.isCursorVisible = false
    }


    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    override fun onDestroyView() {
        destroyWebView()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onFragmentCreated() {
        ScreenAdapterUtils.transparentDark(requireActivity())

        // Top padding is the reported top inset plus 5dp; for example, 72px at density 3 gives 72
        // + 15 = 87px. When the inset is reported as 0, a fixed 30dp is used instead.
        mViewBinding.topview.setPadding(
            0,
            if (ScreenAdapterUtils.getMarginTopHeight(requireContext()) != 0) {
                ScreenAdapterUtils.getMarginTopHeight(requireContext()) + DisplayUtils.dpToPx(5f)
            } else {
                DisplayUtils.dpToPx(30f)
            },
            0,
            0
        )

        mViewBinding.bg.setOnClickListener {
            hideKeyboard()

        }
        // 设置搜索框回车事件
        mViewBinding.webeditTextSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                searchAction(mViewBinding.webeditTextSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
        mViewBinding.search.setOnClickListener {
            searchAction(mViewBinding.webeditTextSearch.text.toString().trim())
        }


        // Clients are attached here, before the loadShowUrl search below, so the first load
        // already reports progress and history.
        configureWebView()
        mViewBinding.reloadbtn.setOnClickListener {
            mViewBinding.webView.reload()
        }

        mViewBinding.webeditTextSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showHistory()
            } else {
                showWebContent()
            }

        }
        mViewBinding.searchhistory.onHistoryClickListener = {
            hideKeyboard()
            startShowSearch(it)
        }
        mViewBinding.searchhistory.onHistoryBgClickListener = {
            hideKeyboard()
        }
        mViewBinding.searchhistory.loadSearchHistory()


        mViewBinding.webcancel.setOnClickListener {
            hideKeyboard()
            onBackAll?.invoke()
        }

        // Runs last, after the WebView and history panel are set up.
        loadShowUrl?.let {
            if (it.isNotEmpty()) {
                searchAction(it)
                loadShowUrl = null
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // 暂停所有Web活动
        mViewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 恢复Web活动
        mViewBinding.webView.onResume()
    }

    /**
     * 配置 WebView 的基础属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // 配置 WebView 基础属性
        mViewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true  // 启用 DOM 存储
            setSupportZoom(true)
            // In this mode the WebView decides per resource type whether HTTP subresources may
            // load on HTTPS pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            builtInZoomControls = true
            displayZoomControls = false
            // A fixed mobile browser user agent replaces the WebView default.
            userAgentString = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Mobile Safari/537.36"
        }

        mViewBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Refreshed here so the host's back/forward buttons reflect the entry that just
                // finished.
                notifyNavigationState()
                loadUrl = url

                url?.let { url ->
                    val title = view?.title ?: "无标题"
                    val favicon: Bitmap? = view?.favicon

                    // The favicon is PNG-compressed on the calling thread; only the repository
                    // write runs in the coroutine. launch returns a non-null Job, so the elvis
                    // branch runs only when there is no favicon.
                    favicon?.let {
                        val stream = ByteArrayOutputStream()
                        it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        lifecycleScope.launch {
                            historyRepository.addOrUpdateHistory(url, title, stream.toByteArray())
                        }
                    } ?: lifecycleScope.launch {
                        historyRepository.addOrUpdateHistory(url, title, null)
                    }
                }
            }


            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request falls through to default WebView loading.
                val url = request?.url?.toString() ?: return false
                // 拦截特定URL
                return when {
                    url.startsWith("intent://") -> {
                        true
                    }
                    url.startsWith("baiduboxapp://") -> {
                        true
                    }
                    else -> false
                }
            }

            // Resets the bar to 0 and restores the WebView over the failure view, so a reload
            // after an HTTP error shows the page again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mViewBinding.progressBar.visibility = View.VISIBLE
                mViewBinding.progressBar.progress = 0

                mViewBinding.webView.visibility = View.VISIBLE
                mViewBinding.failload.visibility = View.GONE
                loadUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Network-level failures only reach super; the failure view is shown only by
                // onReceivedHttpError for main-frame responses.
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // 检查是否是主要资源的错误（不是子资源）
                if (request?.isForMainFrame == true) {
                    // 显示错误页面或提示
                    mViewBinding.progressBar.visibility = View.GONE
                    // Subresource HTTP errors (images, scripts) are ignored; only main-frame
                    // errors swap in the failure view.
                    mViewBinding.webView.visibility = View.GONE
                    mViewBinding.failload.visibility = View.VISIBLE
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        // 配置 WebChromeClient 以支持进度更新
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // 1. 检查Fragment是否已添加且未分离
                if (!isAdded || isDetached) return

                // 2. 确保binding未被销毁
                if (mViewBinding == null) return
                // Re-shows the bar if an earlier 100% hid it or an HTTP error did, once a new load
                // starts reporting progress.
                if (newProgress < 100 && mViewBinding.progressBar.visibility == View.GONE) {
                    mViewBinding.progressBar.visibility = View.VISIBLE
                }

                val progressBar = mViewBinding.progressBar
                mViewBinding.progressBar.progress = newProgress
                // Hidden 50ms after reaching 100 so the full bar is briefly visible.
                if (newProgress == 100) {
                    progressBar.postDelayed({
                        progressBar.visibility = View.GONE
                    }, 50)
                }
            }
        }

    }

    // 更新前进后退状态并通知监听器
    private fun notifyNavigationState() {
        // Queried live from the WebView's back/forward list, then cached in the fields above.
        webCanBack = mViewBinding.webView.canGoBack()
        webCanForward = mViewBinding.webView.canGoForward()
        onBackOrForwardEnableListener?.invoke(webCanBack, webCanForward)

    }


    private fun showHistory() {
        mViewBinding.searchhistory.visibility = View.VISIBLE
        mViewBinding.webshowcontent.visibility = View.GONE
        mViewBinding.webcancel.visibility = View.VISIBLE

        // 更新布局参数
        val layoutParams = mViewBinding.webcon.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = DisplayUtils.dpToPx(5F)
        mViewBinding.webcon.layoutParams = layoutParams
    }

    fun searchAction(key: String) {
        hideKeyboard()
        // 根据输入生成要加载的地址
        val loadUrlText = when {
            key.isEmpty() -> {
                YbToast.show("请输入问题或输入网址")
                return
            }
            // 处理完整URL
            key.startsWith("http://") || key.startsWith("https://") -> {
                key
            }
            // 处理简单域名
            key.contains(".") && !key.contains(" ") -> {
                "http://$key"
            }
            // 处理搜索关键词
            else -> {
                "https://www.baidu.com/s?wd=${URLEncoder.encode(key, "UTF-8")}"
            }
        }
        // The raw input is stored, not the derived URL.
        mViewBinding.searchhistory.addToHistory(key)
        // 加载URL
        mViewBinding.webView.loadUrl(loadUrlText)
        // An interstitial ad is requested on every non-empty search, including history taps and
        // loadShowUrl.
        YbAdTool.showTabDetailInsert(requireActivity())
    }

    fun startShowSearch(searchKey: String) {
        // Fills the box so it shows the history entry being searched.
        mViewBinding.webeditTextSearch.setText(searchKey)
        searchAction(searchKey)
    }

    fun webBackAction() {
        // No canGoBack check is made here; webCanBack is the cached flag callers can consult.
        mViewBinding.webView.goBack()
    }

    fun webForwardAction() {
        mViewBinding.webView.goForward()
    }
}
