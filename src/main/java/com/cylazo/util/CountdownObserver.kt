/*
 * Shows the remaining count on each tick, counts it down by one and copies the new value into the
 * model's discount. Once the count drops below zero, it switches to the "time off" view and
 * unsubscribes itself through the shared timer reference.
 */
package com.cylazo.util

import ui.hide as gone
import ui.show
import com.cylazo.ext.formatDuration
import com.cylazo.model.DurationModel
import kotlin.jvm.internal.Ref
import app.binding2.VipTimeDialogBinding as TimeLeftBinding

class CountdownObserver(
        private val timeLeft: Ref.LongRef,
        private val binding: TimeLeftBinding,
        private val model: DurationModel?,
        private val timer: Ref.ObjectRef<RxTimerUtil.TimerAction<Long>>
) : RxTimerUtil.TimerAction<Long>() {

    override fun onNext(it: Long) {
        // Starting at 2, the ticks show 2, 1 and 0, and the fourth tick ends the countdown.
        if (timeLeft.element >= 0) {
            binding.vipTimeLeftView.text = formatDuration(timeLeft.element)
            timeLeft.element -= 1
            model?.guide?.discount?.time_left = timeLeft.element
        } else {
            // countdown finished
            binding.vipTimeOff.show()
            binding.vipTimeLeftContent.gone()
            timer.element?.unsubscribe()
        }
    }

}
