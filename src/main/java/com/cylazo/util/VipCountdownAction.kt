/*
 * Timer tick handler for the VIP countdown: each tick shows the remaining time and then decrements
 * it; once that value drops below zero, it hides the countdown layout and unsubscribes the timer
 * held in the shared reference.
 */
package com.cylazo.util

import ui.hide as gone
import com.cylazo.ext.formatDuration
import kotlin.jvm.internal.Ref
import app.binding2.DialogVipV2Binding as VipDialogBinding

class VipCountdownAction(
    private val timeLeft: Ref.LongRef,
    private val binding: VipDialogBinding,
    private val timerRef: Ref.ObjectRef<RxTimerUtil.TimerAction<Long>?>
) : RxTimerUtil.TimerAction<Long>() {
    override fun onNext(time: Long) {
        // With 2 left, the ticks show 2, 1 and 0, and the fourth tick hides the layout.
        if (timeLeft.element >= 0) {
            binding.timeLeftView.text = formatDuration(timeLeft.element)
            timeLeft.element -= 1
        } else {
            binding.vipTimeLeftLayout.gone()
            timerRef.element?.unsubscribe()
        }
    }
}
