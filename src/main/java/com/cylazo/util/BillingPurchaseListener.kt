/*
 * Takes the answers to store purchase queries and consume calls. Every purchase a query returns is
 * sent again through BillingClientUtil.verifyPurchase with shouldNotify false, so no success toast
 * or event is shown. A consume result is only logged. mode changes nothing but the log text:
 * "subs" for 0 and "inApp" for any other value.
 */
package com.cylazo.util

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson2

class BillingPurchaseListener(
    val callback: org.jetbrains.anko.AnkoAsyncContext<*>,
    val mode: Int
) : PurchasesResponseListener, ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        this.callback.logMessage("BillingClientUtil:消耗Google订单 responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage} p1:$purchaseToken")
    }

    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        // An empty list does nothing, and the result code is not checked before the purchases are
        // verified.
        when (mode) {
            0 -> {
                for (p in list) {
                    callback.logMessage("BillingClientUtil:已购买产品再次验证:subs:${p.toJson2()}")
                    BillingClientUtil.verifyPurchase(p, false)
                }
            }
            else -> {
                for (purchase in list) {
                    callback.logMessage("BillingClientUtil:已购买产品再次验证:inApp:${purchase.toJson2()}")
                    BillingClientUtil.verifyPurchase(purchase, false)
                }
            }
        }
    }
}
