package com.cylazo.util

import ui.hide as gone
import com.cylazo.ext.formatDuration
import kotlin.jvm.internal.Ref
import app.binding2.DialogVipV2Binding as VipDialogBinding

/** One second of the VIP dialog's limited-offer countdown; the layout hides and the timer stops once it runs out. */
class VipLimitTick(
    private val timeLeft: Ref.LongRef,
    private val binding: VipDialogBinding,
    private val timerRef: Ref.ObjectRef<RxTimerUtil.TimerAction<Long>>
) : RxTimerUtil.TimerAction<Long>() {
    override fun onNext(time: Long) {
        if (timeLeft.element >= 0) {
            binding.timeLeftView.text = formatDuration(timeLeft.element)
            timeLeft.element -= 1
        } else {
            binding.vipTimeLeftLayout.gone()
            timerRef.element?.unsubscribe()
        }
    }
}
