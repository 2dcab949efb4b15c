/*
 * Hosts a web page in a WebView inside a fragment, wiring a JavaScript bridge, a chrome client, a
 * web view client and a pull-to-refresh listener in initView. The page loads on the first resume
 * that finds a non-empty url. Payment events arrive on the main thread. A product event goes to
 * the host activity's purchaseProduct, and a success event marks the host's order as paid and
 * hands it to the page's payBack function.
 */
package com.cylazo.main.fragment

import android.view.View
import android.webkit.ValueCallback
import androidx.datastore.preferences.AnalyticsTracker
import androidx.activity.result.contract.ActivityResultContracts
import com.jalvemex.library.base.BaseActivity
import com.nhn.android.naverlogin.ui.LiveFileChooserClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.base.JsBridge
import com.cylazo.event.PayProductEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson2
import com.cylazo.model.Order
import app.binding.PayActivityBase
import app.binding2.LiveWebViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LiveFragment: BaseBindingFragment<LiveWebViewBinding>(LiveWebViewBinding::inflate) {
   val isLiveMode = true
    val url: String =""

    /**
     * Set only after loadUrl runs, so later resumes don't reload the page, while an empty url
     * leaves it false.
     */
    var loaded = false
    var jsBridge: JsBridge? = null
    var filePathCallback: ValueCallback<Array<android.net.Uri>>? = null
    /**
     * Registered as a field initializer, so registration happens before the fragment is created.
     */
    val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LiveFragmentCallback(this))
    override fun initView(mView: View) {
        AnalyticsTracker.logEvent(this, "live")
        jsBridge = JsBridge(activity as BaseActivity)
        // Page scripts reach the bridge under the name jsToApp.
        binding.webView.addJavascriptInterface(jsBridge!!, "jsToApp")
        binding.webView.webChromeClient = LiveFileChooserClient(this, 2)
        binding.webView.webViewClient = LiveWebViewClient(this, 0)
        binding.swipeRefreshLayout.setOnRefreshListener(LiveFragmentCallback(this))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the bridge's reference to the host activity once the fragment is destroyed.
        jsBridge?.activity = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayProductEvent) {
        (activity as? PayActivityBase)?.purchaseProduct(event.model)
    }

    override fun onResume() {
        super.onResume()
        if(!loaded){
            if(url.isNotEmpty()){
                binding.webView.loadUrl(url)
                loaded = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
       try {
           logMessage("====payBack")
           (activity as? PayActivityBase)?.order?.status = 3
           (activity as? PayActivityBase)?.order?.statusLabel = "已支付"
           // The order is serialized after its status fields are updated, so payBack receives the
           // paid state. The JSON is passed as a quoted string literal, and if the host is not a
           // PayActivityBase, payBack gets the text 'null'.
           binding.webView.evaluateJavascript("payBack(${JSONObject.quote("${(activity as? PayActivityBase)?.order?.toJson2()}")})", null)
       }catch (e:Exception) {
           // Any exception from updating, serializing or evaluating is printed and swallowed, so
           // the event handler never throws.
           e.printStackTrace()
       }
    }
}
