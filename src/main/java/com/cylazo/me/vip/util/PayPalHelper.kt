/*
 * Starts PayPal web checkout for an order and handles the Intent that comes back. Both steps share
 * one client, built lazily by VipActionFunction(0) in the LIVE environment. The result of the
 * start callback and the result of finishStart are only logged, not returned to the caller.
 */
package com.cylazo.me.vip.util

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.jalvemex.library.base.BaseActivity
import com.paypal.android.corepayments.Environment
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import com.cylazo.ext.logMessage
import kotlinx.coroutines.launch

object PayPalHelper {

    // PayPal 运行环境
    val environment = Environment.LIVE

    /**
     * Built on the first read of value, so the client is created once, when paypalPay or
     * handleReturnIntent first runs.
     */
    val paypalSdk = lazy(VipActionFunction(0))

    /**
     * 拉起 PayPal 支付页面
     * @param orderId 订单号
     * @param activity Activity 实例
     */
    fun paypalPay(orderId: String, activity: BaseActivity) {
        val request = PayPalWebCheckoutRequest(orderId)
        activity.lifecycleScope.launch {
            // An exception from building or starting the client is printed and dropped, so the
            // caller gets no failure signal.
            try {
                (paypalSdk.value as PayPalWebCheckoutClient).start(
                    activity,
                    request
                ) { result ->
                    logMessage(this, "PayPalHelper:$result")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理从 PayPal 返回的 Intent
     * @param intent 返回的 Intent
     */
    fun handleReturnIntent(intent: Intent) {
        val client = paypalSdk.value as PayPalWebCheckoutClient
        logMessage(this, "PayPalHelper:${client.finishStart(intent)}")
    }

    fun handlePayPalResult(intent: Intent) = handleReturnIntent(intent)
}
