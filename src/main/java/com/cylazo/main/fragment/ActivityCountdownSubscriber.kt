/*
 * Counts down a shared seconds value on each timer tick and shows it in the activity time view.
 * Once the value drops below zero, it resets the message, hides the view and unsubscribes.
 */
package com.cylazo.main.fragment

import com.cylazo.R
import com.cylazo.ext.formatCountdown
import com.cylazo.model.VipActivity
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class ActivityCountdownSubscriber(
    private val remainingSeconds: Ref.LongRef,
    private val fragment: MeFragment,
    private val vipActivity: VipActivity
) : SilentSubscriber() {

    override fun onNext(t: Any?) {
        (t as Number).toLong()
        // Zero is still shown, so a start of 3 shows 3, 2, 1 and 0, and the countdown ends on the
        // fifth tick.
        if (remainingSeconds.element >= 0) {
            fragment.binding!!.activityTime.text =
                remainingSeconds.element.formatCountdown()
            remainingSeconds.element--
        } else {
            // 倒计时结束逻辑
            if (vipActivity.activity_type != "2") {
                fragment.binding!!.activityMessageView.text =
                    fragment.getString(R.string.vip_msg)
            }
            ViewUtils.gone(fragment.binding!!.activityTime)
            fragment.subscription?.unsubscribe()
        }
    }

}
