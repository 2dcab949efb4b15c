package com.cylazo.base

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Lets a page of a BaseWebActivity pick files: the chooser opens through the activity's launcher,
 * whose result answers the page's callback.
 */
class WebFileChooserClient(private val activity: BaseWebActivity) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        activity.fileChooserCallback = filePathCallback
        activity.fileChooserLauncher.launch(fileChooserParams?.createIntent() ?: return false)
        return true
    }
}
