/*
 * Shows a titled web page with a progress bar that disappears when loading completes.
 */
package com.pelbenor.uibase.ybkj

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentYbwebBinding

/** 网页页面：参数 "title" 与 "url" */
class YbWebFragment : BaseFragment<FragmentYbwebBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.titleview.setTitle(arguments?.getString("title") ?: "")
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        mViewBinding.webView.webViewClient = WebViewClient()
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mViewBinding.progressBar.progress = newProgress
                // Any progress below 100 keeps the bar visible. At 100 it is hidden until the next
                // load reports progress again.
                mViewBinding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a url argument, nothing is loaded.
        arguments?.getString("url")?.let { mViewBinding.webView.loadUrl(it) }
    }
}
