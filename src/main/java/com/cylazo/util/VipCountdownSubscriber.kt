/*
 * Each tick of the VIP countdown shows the remaining value and decrements it. Once the value is
 * below zero, the timer row is hidden and the subscriber in subscriptionRef is unsubscribed.
 * Starting at 2 shows 2, 1 and 0, and stops on the fourth tick.
 */
package com.cylazo.util

import app.binding2.DialogVipV2Binding
import com.cylazo.ext.AppUtils
import kotlin.jvm.internal.Ref
import ui.hide as gone

class VipCountdownSubscriber(
    private val remainingSeconds: Ref.LongRef,
    private val binding: DialogVipV2Binding,
    private val subscriptionRef: Ref.ObjectRef<Any?>
) : SilentSubscriber() {
    override fun onNext(t: Any?) {
        if (remainingSeconds.element >= 0) {
            binding.timeLeftView.text = AppUtils.formatDuration(remainingSeconds.element)
            remainingSeconds.element -= 1
        } else {
            binding.vipTimeLeftLayout.gone()
            (subscriptionRef.element as SilentSubscriber?)?.unsubscribe()
        }
    }
}
