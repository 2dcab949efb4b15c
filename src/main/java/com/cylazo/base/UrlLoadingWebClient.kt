/*
 * Routes WebView navigation: main-frame load errors call errorBack, and each URL is sorted by
 * prefix into an in-view reload, the app's scheme handler or an external activity. Returning true
 * stops the WebView's own load, while unmatched or failing URLs return false so loading continues.
 */
package com.cylazo.base

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui3.getStringExtraOrEmpty as getStringOrEmpty
import com.cylazo.ext.logMessage as log
import com.cylazo.ext.openSchemeUrl
import java.util.HashMap

class UrlLoadingWebClient(private val errorBack: () -> Unit, private val activity: BaseWebActivity) : WebViewClient(){
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Subresource failures are ignored, so only a failed page triggers errorBack.
        if (request?.isForMainFrame == true) {
            errorBack()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        log("===url:${url}")
        try {
            if (url.isNullOrEmpty()) {
                return false
            }else if (url.startsWith("https://wx.tenpay.com")) {
                // This prefix is reloaded in the same view with a fixed Referer header.
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "http://www.studyapp.example"
                view.loadUrl(url, extraHeaders)
                return true
            } else if (url.startsWith("cylazo:")) {
                // The pageFrom extra is empty when the launching intent lacks it.
                openSchemeUrl(url, activity, activity.intent.getStringOrEmpty("pageFrom"))
                return true
            } else if (url.startsWith("mailto:") || url.startsWith("tel:")
                    || url.startsWith("sms:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // With no handling app, control falls through to the later checks and ends at
                // false.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return true
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                val uri = Uri.parse(url)
                val browserFlag = uri.getQueryParameter("browser")
                if (browserFlag == "1"){
                    val browserIntent = Intent(Intent.ACTION_VIEW,uri)
                    if (browserIntent.resolveActivity(activity.packageManager) != null){
                        activity.startActivity(browserIntent)
                        return true
                    }
                }else{
                    view.loadUrl(url)
                }
                return true
            }
            // This is reached by other schemes or unresolved mail, tel and sms links; a failed
            // launch is caught and yields false.
            if (url.startsWith("alipay")||url.startsWith("weixin")){
                log("====进入:${url}")
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 返回false表示不处理，即不拦截URL，继续加载
        return false
    }
}
