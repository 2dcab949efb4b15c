package com.cylazo.me.vip.util

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.braintreepayments.api.BrowserSwitchException
import com.jalvemex.library.base.BaseActivity
import com.paypal.android.corepayments.Environment
import com.paypal.android.corepayments.j_2
import com.paypal.android.paypalwebpayments.analytics.CheckoutEvent
import com.paypal.android.paypalwebpayments.h_2
import com.paypal.android.paypalwebpayments.i_2
import com.cylazo.ext.logMessage
import kotlinx.coroutines.launch

object PayPalHelper {

    // PayPal 运行环境
    val environment = Environment.LIVE

    /**
     * The SDK client is built on first access, not at class load; every later call reuses that one
     * instance.
     */
    val paypalSdk = lazy(VipActionFunction(0))

    /**
     * 拉起 PayPal 支付页面
     * @param orderId 订单号
     * @param activity Activity 实例
     */
    fun paypalPay(orderId: String, activity: BaseActivity) {
        val request = i_2(orderId)
        // The launch is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the checkout call runs.
        activity.lifecycleScope.launch {
            try {
                (paypalSdk.value as com.paypal.android.paypalwebpayments.d_2).a(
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
        val client = paypalSdk.value as com.paypal.android.paypalwebpayments.d_2
        val analytics = client.a
        val authStateStore = client.c.b_3 as j_2
        // 没有保存的授权状态时不处理
        val authState = authStateStore.a["PayPal.AUTH_STATE"] as String? ?: return
        val noResult = g7.a_2.b
        val data = intent.data
        val switchResult = if (data != null) {
            try {
                val pendingRequest = androidx.recyclerview.widget.c_2.v(authState)
                // 返回的 scheme 与请求一致，或 scheme 和 host 与 App Link 一致时才算匹配
                val matched = if (data.scheme != null && data.scheme.equals(pendingRequest.e as String?, ignoreCase = true)) {
                    true
                } else {
                    val appLinkUri = pendingRequest.f_3 as Uri?
                    appLinkUri != null && data.scheme!! == appLinkUri.scheme && data.host!! == appLinkUri.host
                }
                // An unmatched return URI is treated like having no data at all.
                if (matched) g7.b(data, pendingRequest) else noResult
            } catch (e: BrowserSwitchException) {
                // The browser-switch failure is rethrown unchecked, so it propagates out of this
                // method to the caller.
                throw RuntimeException(e)
            }
        } else {
            noResult
        }

        val notFinished = com.paypal.android.paypalwebpayments.g_2.a
        val finishResult = if (switchResult is g7.b) {
            if (switchResult.c == 3) {
                val metadata = switchResult.d
                if (metadata == null) {
                    com.paypal.android.paypalwebpayments.f(jd.a_2.a)
                } else {
                    val orderId = metadata.optString("order_id")
                    val returnUri = switchResult.b
                    // Cancel is checked before PayerID, so a cancel URI never counts as success
                    // even if it carries a PayerID.
                    if (returnUri.getQueryParameter("opType") == "cancel") {
                        com.paypal.android.paypalwebpayments.e_2()
                    } else {
                        val payerId = returnUri.getQueryParameter("PayerID")
                        // Success needs both a non-blank order_id in the metadata and a non-blank
                        // PayerID in the return URI; missing either one counts as a failure.
                        if (!orderId.isNullOrBlank() && !payerId.isNullOrBlank()) {
                            h_2()
                        } else {
                            com.paypal.android.paypalwebpayments.f(jd.a_2.b)
                        }
                    }
                }
            } else {
                notFinished
            }
        } else {
            notFinished
        }

        // Only success, cancel and failure clear the stored state. An unfinished result keeps it,
        // so a later return intent can still be matched.
        when (finishResult) {
            is h_2 -> {
                analytics.c(CheckoutEvent.SUCCEEDED, client.g)
                authStateStore.a.clear()
            }
            is com.paypal.android.paypalwebpayments.e_2 -> {
                analytics.c(CheckoutEvent.CANCELED, client.g)
                authStateStore.a.clear()
            }
            is com.paypal.android.paypalwebpayments.f -> {
                analytics.c(CheckoutEvent.FAILED, client.g)
                authStateStore.a.clear()
            }
            else -> {}
        }
    }
}
