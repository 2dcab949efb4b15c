/*
 * Handles the server's answer to a Google purchase check started by
 * BillingClientUtil.verifyPurchase. On success it runs SwitchCallback for the purchase on a
 * background thread; if shouldNotify is set, it also posts PaySuccessEvent and shows the success
 * toast. An error is only logged.
 */
package com.cylazo.util

import com.android.billingclient.api.Purchase
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.SwitchCallback
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEvent
import org.jetbrains.anko.doAsync
import ui.ViewUtils

class PayVerifyCallBack(
    val purchase: Purchase,
    val shouldNotify: Boolean
) : HttpCallBack<String>(null, 3) {
    override fun success(t: String) {
        // doAsync returns at once, so the event and toast below can appear before the background
        // work has finished.
        doAsync { SwitchCallback(purchase, 22)(this) }

        if (shouldNotify) {
            AppContextHolder.getContext().postEvent(PaySuccessEvent())
            ViewUtils.showToast(AppContextHolder.getContext(), R.string.pay_success)
        }
    }

    override fun error(code: Int, msg: String) {
        logMessage("=====payVerifyGoogle:code:$code  msg:$msg")
    }
}
