/*
 * Runs each tick of the VIP discount countdown, showing and decrementing the shared time left and
 * copying it into the model's discount. When time runs out, it switches to the expired view and
 * unsubscribes through the shared reference.
 */
package com.cylazo.util

import app.binding2.VipTimeDialogBinding
import com.cylazo.ext.AppUtils
import com.cylazo.model.DurationModel
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class VipCountdownSubscriber2(
    val timeLeft: Ref.LongRef,
    val binding: VipTimeDialogBinding,
    val model: DurationModel?,
    val subscription: Ref.ObjectRef<SilentSubscriber?>
) : SilentSubscriber() {

    override fun onNext(aLong: Any?) {
        (aLong as Number).toLong()
        // A value of 0 is still shown and then drops to -1, so the expiry branch runs on the
        // following tick.
        if (timeLeft.element >= 0) {
            binding.vipTimeLeftView.text = AppUtils.formatDuration(timeLeft.element)
            timeLeft.element--
            model?.guide?.discount?.time_left = timeLeft.element
        } else {
            ViewUtils.reveal(binding.vipTimeOff)
            ViewUtils.hide(binding.vipTimeLeftContent)
            subscription.element?.unsubscribe()
        }
    }
}
