package com.nhn.android.naverlogin.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylazo.main.fragment.LiveFragment

/**
 * The project's own web chrome client (not a Naver login class), chosen by [kind]:
 * 2: the live page picks files through the fragment's chooser launcher, whose result
 * (LiveFragmentCallback) answers the page.
 */
class LiveFileChooserClient(@JvmField val target: Any?, @JvmField val kind: Int) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        when (kind) {
            2 -> {
                val fragment = target as LiveFragment
                fragment.filePathCallback = filePathCallback
                fragment.fileChooserLauncher.launch(fileChooserParams?.createIntent() ?: return false)
                return true
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
