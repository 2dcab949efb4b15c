package com.cylazo.me.vip

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.DelayedAction
import com.cylazo.me.vip.util.PayPalHelper

/**
 * Where an outside payment returns to: PayPal's answer goes to PayPalHelper; a payment link
 * ("url") is asked in the background for the payment's state (DelayedAction 28).
 */
class PayPayStatusActivity : CylaZoBaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        PayPalHelper.handleReturnIntent(intent)
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        Thread { DelayedAction(28, url, this).invoke() }.start()
    }
}
