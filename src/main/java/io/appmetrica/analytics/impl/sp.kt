package io.appmetrica.analytics.impl

import com.cylazo.R
import com.cylazo.me.vip.PayPayStatusActivity
import com.cylazo.me.vip.util.PayPalHelper
import okhttp3.Response
import ui.ViewUtils

/**
 * The project's own UI step (not an AppMetrica class), chosen by [kind]:
 * 9: the answer of PayPayStatusActivity's payment link (read when built, off the main thread, as the response closes
 * right after): an answered link closes the screen; a failed one shows the payment error first, as ViewTask 2 does.
 */
class sp(@JvmField val kind: Int, @JvmField val target: Any?, response: Response) : Runnable {

    private val successful = response.isSuccessful

    override fun run() {
        when (kind) {
            9 -> {
                val activity = target as PayPayStatusActivity
                if (!successful) {
                    ViewUtils.toast(activity, R.string.pay_error)
                    PayPalHelper.handlePayPalResult(activity.intent)
                }
                activity.finish()
            }
        }
    }
}
