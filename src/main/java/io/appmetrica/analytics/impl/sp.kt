package io.appmetrica.analytics.impl

import app.ui.tasks.ViewTask
import com.cylazo.R
import com.cylazo.ext.playHttpUrl
import com.cylazo.main.view.MainV2Layout
import com.cylazo.me.vip.PayPayStatusActivity
import com.cylazo.me.vip.util.PayPalHelper
import mainview.LessonViewData
import okhttp3.Response
import ui.ViewUtils

/**
 * The project's own posted step (not an AppMetrica class): kind 7 brings the home guide's lesson
 * forward (the item shown before stops its animation, this one plays it and scrolls into view);
 * kind 9 ends the outside payment's return page with the answer of its payment link (built on the
 * request's thread, where the answer is read, and run on the UI thread).
 */
class sp(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) : Runnable {

    /** Kind 9: whether the payment link answered with success (read while the response is open). */
    private val paid: Boolean = kind == 9 && (data as Response).isSuccessful

    override fun run() {
        when (kind) {
            7 -> {
                val view = target as LessonViewData
                val layout = data as MainV2Layout
                if (layout.currentLid.isNotEmpty()) {
                    layout.holders[layout.currentLid]?.let { old ->
                        old.binding.imageAnimationView.stop()
                        ViewUtils.gone(old.binding.imageBox)
                    }
                }
                layout.currentLid = view.lesson.lid?.toString() ?: ""
                layout.lastView = view.binding.root
                view.binding.imageAnimationView.playHttpUrl(view.lesson.data?.iconPag)
                ViewUtils.visible(view.binding.imageBox)
                layout.postWithDensity(view.binding.root, 104F)
            }
            else -> {
                val activity = target as PayPayStatusActivity
                if (!paid) {
                    ViewTask(activity, 2).run()
                    return
                }
                ViewUtils.toast(activity, R.string.pay_success)
                PayPalHelper.handlePayPalResult(activity.intent)
                activity.finish()
            }
        }
    }
}
