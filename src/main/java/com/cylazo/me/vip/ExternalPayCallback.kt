/*
 * Hands a successful external-payment response, with the stored order number, to
 * BillingClientUtil.payCallback if set.
 */
package com.cylazo.me.vip

import com.cylazo.api.ApiCallback
import com.cylazo.model.ExternalPayment
import com.cylazo.util.BillingClientUtil

class ExternalPayCallback(private val number: String) : ApiCallback<ExternalPayment>() {

    override fun success(obj: ExternalPayment) {
        BillingClientUtil.payCallback?.invoke(obj, number, null)
    }
}
