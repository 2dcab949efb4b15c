package com.cylazo.me.vip

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.PayActivityBase
import app.binding2.WebPayBinding
import com.cylazo.base.JsBridge
import com.cylazo.event.PayProductEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.talk.adapter.StrokeLengthInitializer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A web sales page ("url"); its "pay" call (JsBridge, PayProductEvent) buys the product through
 * this screen, a payment made closes it. The back button shows a moment after loading.
 */
class WebPayActivity : PayActivityBase() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 20))
    val binding: WebPayBinding
        get() = bindingLazy.value as WebPayBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(JsBridge(this), "jsToApp")
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
        binding.root.postDelayed({ StrokeLengthInitializer(this, 21).invoke() }, 3000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayProductEvent) {
        purchaseProduct(event.model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        finish()
    }
}
