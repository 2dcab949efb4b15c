/*
 * Shared base for WebView screens: subclasses call loadWebPage with their WebView and an error
 * callback, and supply setToolbarTitle. loadWebPage reads the title, url and data extras and picks
 * a cache mode by connectivity. It attaches the JavaScript bridge only for matching hosts or file
 * URLs, installs the chrome and view clients, then loads either the URL or inline HTML. The
 * lifecycle overrides pause, resume and destroy the stored WebView along with the activity, and
 * clear the bridge's activity reference on destroy.
 */
package com.cylazo.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ext.logMessage
import ui.ViewUtils
import java.util.regex.Pattern

/** 内嵌 WebView 页面的公共基类。 */
abstract class BaseWebActivity : BaseActivity() {
    var webView: WebView? = null

    var toolBar: View? = null

    var jsBridge: JsBridge? = null

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var pageTitle = ""
    var url = ""

    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        com.google.firebase.crashlytics.internal.concurrency.b(this, 6)
    )

    final override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        // webView and jsBridge stay null until loadWebPage runs, so every lifecycle call is
        // null-safe. Clearing jsBridge.activity stops the bridge holding this activity after
        // destruction.
        webView?.destroy()
        jsBridge?.activity = null
    }

    final override fun onPause() {
        super<BaseActivity>.onPause()
        webView?.onPause()
        // pauseTimers applies to all WebViews in the process, so it must be paired with
        // resumeTimers, which onResume calls.
        webView?.pauseTimers()
    }

    final override fun onResume() {
        super<BaseActivity>.onResume()
        webView?.resumeTimers()
        webView?.onResume()
    }

    fun loadWebPage(webView: WebView, errorBack: Function0<*>) {
        val intent = getIntent()
        // The title is applied only when the extra is non-empty; otherwise the subclass keeps its
        // own title.
        if (ViewUtils.stringExtra(intent, "title").length > 0) {
            val intent2 = getIntent()
            this.pageTitle = ViewUtils.stringExtra(intent2, "title")
            setToolbarTitle(this.pageTitle)
        }
        val intent3 = getIntent()
        this.url = ViewUtils.stringExtra(intent3, "url")
        logMessage("===main_url:" + this.url)
        this.webView = webView
        val settings = webView.settings
        // Offline, pages are served only from cache; online, normal cache rules apply.
        val cacheMode: Int = if (isNetworkAvailable()) {
            WebSettings.LOAD_DEFAULT
        } else {
            WebSettings.LOAD_CACHE_ONLY
        }
        settings.cacheMode = cacheMode
        webView.settings.savePassword = false
        val cylazoPattern = "[^/?#@]*\\.(superchinese|hskonline|hskcdn)\\.com"
        val cylazoHost: CharSequence = Uri.parse(this.url).host?.lowercase() ?: ""
        val matcher = Pattern.compile(cylazoPattern).matcher(cylazoHost)
        // Only matching hosts and file: URLs get the jsToApp interface; all other pages run
        // without the bridge.
        if (matcher.matches() || this.url.startsWith("file:")) {
            logMessage("===查询到对应域名")
            val jsBridge = JsBridge(this)
            this.jsBridge = jsBridge
            webView.addJavascriptInterface(jsBridge, "jsToApp")
        }
        webView.setWebChromeClient(WebFileChooserClient(this))
        webView.setWebViewClient(UrlLoadingWebClient({ errorBack.invoke() }, this))
        // A non-empty url takes priority over the data extra. URLs starting with "http" (including
        // https) are refused with a toast while offline, while file: and other schemes load
        // regardless.
        val isEmpty = TextUtils.isEmpty(this.url)
        if (!isEmpty) {
            val url = this.url
            val startsWithHttp = url.startsWith("http")
            if (startsWithHttp) {
                val networkAvailable = isNetworkAvailable()
                if (!networkAvailable) {
                    ViewUtils.toast(this, R.string.network_error)
                    return
                }
            }
            webView.loadUrl(this.url)
            return
        }
        val intent5 = getIntent()
        val dataStr = intent5.getStringExtra("data")
        // The raw extra is only checked for presence, then read again through ViewUtils. With
        // neither url nor data, nothing is loaded.
        if (dataStr != null) {
            val intent6 = getIntent()
            val data = ViewUtils.stringExtra(intent6, "data")
            webView.loadData(data, "text/html; charset=UTF-8", null)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = run {
            var r: ConnectivityManager? = null
            val applicationContext: Context? = getApplicationContext()
            if (applicationContext != null) {
                val system = applicationContext.getSystemService("connectivity")
                if (system is ConnectivityManager) r = system
            }
            r
        }
        if (connectivityManager == null) return false
        // Returns true at the first connected entry. No ConnectivityManager, or no connected
        // network, gives false.
        val info = connectivityManager.getAllNetworkInfo()
        for (ni in info) {
            if (ni.isConnected()) return true
        }
        return false
    }

    fun setToolBarView(view: View?) {
        toolBar = view
    }

    fun usesWebView(): Boolean {
        return true
    }

    abstract fun setToolbarTitle(title: String)
}
