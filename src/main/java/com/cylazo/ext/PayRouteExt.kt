package com.cylazo.ext

import app.binding.PayActivityBase
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.model.WeiXinRequest
import org.jetbrains.anko.doAsync

/**
 * The payment routes ("alipay", "inapppurchases", "weixinpay") on a payment screen: the same steps
 * as the screen's own order payment (PayActivityBase.dispatchPayment).
 */
fun PayActivityBase.payAlipay(alipayRequest: String) {
    val activity = this
    activity.doAsync { SwitchCallback(26, activity, alipayRequest).invoke(this) }
}

fun PayActivityBase.alipay(alipayRequest: String) = payAlipay(alipayRequest)

/** Google Play: [pid] the base plan or product, [parentPid] the product it belongs to, [number] the order. */
fun PayActivityBase.payGoogle(pid: String, parentPid: String, offerId: String, number: String, isSub: Boolean) =
    launchGooglePurchase(pid, parentPid, offerId, number, isSub)

fun PayActivityBase.payWeixin(number: String, request: WeiXinRequest) = sendWeixinPay(number, request)
