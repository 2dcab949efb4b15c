package com.cylazo.main.fragment

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylazo.ext.openSchemeUrl

/**
 * The live page's web client: the app's own links (cylazo:) are routed in the app, other pages
 * load in place; the pull-to-refresh circle shows while a page loads.
 */
class LiveWebViewClient(private val fragment: LiveFragment, private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("cylazo:")) {
            openSchemeUrl(url, fragment.context, "live")
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding?.swipeRefreshLayout?.isRefreshing = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
