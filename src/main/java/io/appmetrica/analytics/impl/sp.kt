package io.appmetrica.analytics.impl

import com.cylazo.R
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.main.view.MainV2Layout
import com.cylazo.me.vip.PayPayStatusActivity
import com.cylazo.me.vip.util.PayPalHelper
import mainview.LessonViewData
import okhttp3.Response
import ui.ViewUtils

/**
 * The project's own UI steps (not an AppMetrica class), chosen by [kind]:
 * 7: the home guide's lesson item (target) of the home layout (extra) is the guide's view now: its animation starts and it
 * scrolls into view (no further step: the guide event goes with the guide's own answer).
 * 9: the answer of PayPayStatusActivity's payment link (extra the okhttp Response, read when built, off the main thread, as the
 * response closes right after): an answered link closes the screen; a failed one shows the payment error first, as ViewTask 2 does.
 */
class sp(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Runnable {

    private val successful = (extra as? Response)?.isSuccessful == true

    override fun run() {
        when (kind) {
            7 -> {
                val view = target as LessonViewData
                val layout = extra as MainV2Layout
                layout.lastView = view.binding.root
                layout.scrollToLessonGuide(view, OptionsFeedbackTask(8, layout, false))
            }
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
