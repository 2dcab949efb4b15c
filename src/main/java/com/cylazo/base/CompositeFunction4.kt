/*
 * A single Function4 whose behaviour is chosen by sig. With sig 0 it treats target as a
 * CylaZoBaseActivity and the arguments as an external payment, a number string, and optional
 * user-choice and product details, then opens the external-payment dialog. Any other sig returns
 * null without reading its arguments.
 */
package com.cylazo.base

import android.graphics.Typeface
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.UserChoiceDetails
import com.cylazo.model.ExternalPayment
import com.cylazo.util.DialogUtil

/** 按 sig 分派的四参数回调：0 为外部支付弹窗，其余为字体解析。 */
class CompositeFunction4 : Function4<Any?, Any?, Any?, Any?, Any?> {
    val sig: Int
    val target: Any?

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (sig) {
            0 -> {
                val activity = target as CylaZoBaseActivity
                val payment = p1 as ExternalPayment
                val number = p2 as String
                val details = p3 as UserChoiceDetails?
                val productDetails = p4 as ProductDetails?
                DialogUtil.showExternalPayment(activity, payment, androidx.camera.camera2.impl.p_2(4, number, details, productDetails, activity))
                // The payment branch returns Unit, giving callers a non-null result, unlike the
                // other branch.
                Unit
            }
            else -> {
                null
            }
        }
    }

    constructor(target: Any?, sig: Int) {
        this.sig = sig
        this.target = target
    }
}
