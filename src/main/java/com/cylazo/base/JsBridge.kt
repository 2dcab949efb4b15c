/*
 * Exposes methods marked @JavascriptInterface to a WebView's JavaScript so a page can read stored
 * user data, trigger navigation, sharing, toasts and payments, and close the activity. Most calls
 * take one JSON string, parse it into a model with parseJson and act on the held activity. WebView
 * runs these methods off the main thread, so view work is posted with runOnUiThread. Many methods
 * return their input back as a string, and each does nothing beyond its return when activity is
 * null. Several methods come as a pair, with and without the value argument, so scripts can call
 * them either way.
 */
package com.cylazo.base

import com.android.billingclient.api.ProductDetails
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.event.PayProductEvent
import com.cylazo.event.UpdateUserInfoEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.logMessage
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.model.EventLogModel
import com.cylazo.model.JsToAppModel
import com.cylazo.model.OpenSystemBrowserModel
import com.cylazo.model.ProductItem
import com.cylazo.model.ProductList
import com.cylazo.model.ShareJsModel
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogUtil
import ui.showToast
import java.util.TimeZone

/**
 * Many bridge methods ignore their argument, and the class is reached only from JavaScript, so
 * both warnings are suppressed.
 */
@Suppress("UNUSED_PARAMETER", "unused")
class JsBridge(var activity: BaseActivity?) {

    private fun logJs(value: String) {
        // Adds the "====js." prefix and logs nothing while activity is null.
        activity?.let { logMessage(it, "====js.${value}") }
    }

    @JavascriptInterface
    fun log(value: String?) {
        try {
            logJs("log:${value}")
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun updateStatusBarColor(value: String?): String {
        logJs("updateStatusBarColor:${value}")
        // The posted block is empty, so only the log and the returned echo have an effect.
        value?.let {
            activity?.runOnUiThread {
            }
        }
        // The template turns a null value into the text "null", which is what gets returned.
        return "${value}"
    }

    @JavascriptInterface
    fun hintStatusBar(value: String?): String {
        logJs("hintStatusBar:${value}")
        activity?.runOnUiThread {
        }
        return "${value}"
    }

    @JavascriptInterface
    fun getVersion(value: String?): String {
        return App.versionName
    }

    @JavascriptInterface
    fun getVersion(): String {
        return App.versionName
    }

    @JavascriptInterface
    fun finishActivity(value: String?): String {
        logJs("finishActivity:${value}")
        activity?.finish()
        return "${value}"
    }

    @JavascriptInterface
    fun finishActivity(): String {
        logJs("finishActivity")
        activity?.finish()
        return ""
    }

    @JavascriptInterface
    fun visitorMessage(value: String?) {
        logJs("visitorMessage:${value}")
        activity?.let {
            // The dialog shows only when the stored "visitor" flag is 1; an unset flag reads as
            // -1. Its click handler is empty.
            if (PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                DialogUtil.showMessageDialog(it, { _, _ ->
                }, it.getString(R.string.visitor_dialog_title), it.getString(R.string.visitor_dialog_content), it.getString(R.string.visitor_dialog_register))
            }
        }
    }

    @JavascriptInterface
    fun getTimeZone(value: String?): String {
        logJs("getTimeZone:${value}")
        // Returns the id of the device's default time zone.
        return TimeZone.getDefault()?.id.toString()
    }

    @JavascriptInterface
    fun setAnalyticsScreenName(value: String?): String {
        logJs("setAnalyticsScreenName:${value}")
        value?.let {
            try {
                // Only the parsed name goes to AnalyticsTracker. A parse failure is caught and
                // printed, and the input is still returned.
                val item = parseJson(EventLogModel::class.java, value)
                item?.let {
                    activity?.let { act ->
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(act, item.name)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return "${value}"
    }

    @JavascriptInterface
    fun setAnalyticsLogEvent(value: String?): String {
        logJs("setAnalyticsLogEvent:${value}")
        value?.let {
            try {
                // Same handling as setAnalyticsScreenName: the model's name is logged as an event.
                val item = parseJson(EventLogModel::class.java, value)
                item?.let {
                    activity?.let { act ->
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(act, item.name)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return "${value}"
    }

    @JavascriptInterface
    fun getAccessToken(value: String?): String {
        logJs("getAccessToken:${value}")
        // Returns the stored access token to the page script, or "" when none is stored.
        return PrefsHelper.getString(0, "CylaZo", "access_token", "") ?: ""
    }

    @JavascriptInterface
    fun getAccessToken(): String {
        logJs("getAccessToken")
        return PrefsHelper.getString(0, "CylaZo", "access_token", "") ?: ""
    }

    @JavascriptInterface
    fun getUserId(value: String?): String {
        logJs("getUserId:${value}")
        return PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
    }

    @JavascriptInterface
    fun getUserId(): String {
        logJs("getUserId")
        return PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
    }

    @JavascriptInterface
    fun getLang(value: String?): String {
        logJs("getLang:${value}")
        return PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
    }

    @JavascriptInterface
    fun getLang(): String {
        logJs("getLang")
        return PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
    }

    @JavascriptInterface
    fun getVipPloy(value: String?): Int {
        logJs("getVipPloy:${value}")
        // Returns -1 when no value is stored.
        return PrefsHelper.getInt(0, -1, "CylaZo", "user_ploy_value")
    }

    @JavascriptInterface
    fun products(value: String?): String {
        try {
            logJs("products:${value}")
            var json: ProductList? = null
            value?.let {
                json = parseJson(ProductList::class.java, it)
            }
            // Each product whose google_pid is a key in BillingClientUtil.productMap gets those
            // details attached; the others keep what was parsed.
            json?.products?.forEach { item ->
                item.google_pid?.let {
                    BillingClientUtil.productMap[it]?.let { p ->
                        item.googleProductDetails = p as ProductDetails
                    }
                }
            }
            // A null value leaves json null, so the result is "". If parsing or the cast throws,
            // the catch leads to returning the original value instead.
            val json2 = (json?.toJson() ?: "")
            logJs("products-json:${json2}")
            return json2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "${value}"
    }

    @JavascriptInterface
    fun getAppName(value: String?): String {
        return "CylaZo/${App.versionName}"
    }

    @JavascriptInterface
    fun getAppName(): String {
        return "CylaZo/${App.versionName}"
    }

    @JavascriptInterface
    fun appRoute(value: String?) {
        try {
            logJs("appRoute:${value}")
            value?.let {
                if (it.isNotEmpty()) {
                    // A missing action becomes "", which is passed on with "appRoute" as the
                    // route's source.
                    AppUtils.routeUri(activity, parseJson(JsToAppModel::class.java, value)?.action?:"", "appRoute")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toast(value: String?) {
        try {
            logJs("toast:${value}")
            value?.let {
                if (it.isNotEmpty()) {
                    val item = parseJson(JsToAppModel::class.java, value)
                    activity?.showToast(item?.content.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun loadUrl(value: String?): String {
        logJs("loadUrl:${value}")
        value?.let {
            val item = parseJson(OpenSystemBrowserModel::class.java, it)
            try {
                val act = activity
                // Acts only when the activity is a BaseWebActivity. The load is posted to the UI
                // thread because the WebView must be touched there.
                if (act is BaseWebActivity) {
                    act.runOnUiThread {
                        act.webView?.loadUrl(item?.url.toString())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return "${value}"
    }

    @JavascriptInterface
    fun openSystemBrowser(value: String?): String {
        logJs("openSystemBrowser:${value}")
        value?.let {
            val item = parseJson(OpenSystemBrowserModel::class.java, it)
            try {
                activity?.let {
                    // Opens the URL in whatever app handles ACTION_VIEW.
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item?.url.toString())))
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                // If no app handles it, double quotes are stripped from the URL and the activity
                // is started on the "com.android.browser" component directly.
                val url = Uri.parse("${item?.url}".replace("\"", ""))
                val intent = Intent(Intent.ACTION_VIEW, url)
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                activity?.startActivity(intent)
            }
        }
        return "${value}"
    }

    @JavascriptInterface
    fun share(value: String?) {
        try {
            if (!value.isNullOrEmpty()) {
                val item = parseJson(ShareJsModel::class.java, value)
                val url = item?.url ?: ""
                val content = item?.text ?: ""
                // Shares when at least one of url and text is non-empty; a missing field is passed
                // as "".
                if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
                    val act = activity
                    // Only a CylaZoBaseActivity can share, and the call runs on the UI thread.
                    if (act is CylaZoBaseActivity) {
                        act.runOnUiThread {
                            act.shareUrl(null, content, url)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun pay(value: String?) {
        logJs("pay:${value}")
        try {
            if (value != null) {
                val item = parseJson(ProductItem::class.java, value)
                if (item != null) {
                    // Only posts a PayProductEvent carrying the parsed item; the purchase itself
                    // is left to whoever receives that event.
                    activity?.postEvent(PayProductEvent(item))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun reloadMy(value: String?): String {
        logJs("reloadMy:${value}")
        activity?.let {
            // Posts UpdateUserInfoEvent so its subscribers reload the user data, and returns the
            // input.
            it.postEvent(UpdateUserInfoEvent())
        }
        return "${value}"
    }
}
