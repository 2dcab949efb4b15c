/*
 * Fills the VIP dialog's limit banner and countdown from the VipLimit response. A non-empty label
 * is shown as is, and a positive time_left starts a VipCountdownSubscriber through
 * RxTimerUtil.countdown.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import app.binding2.DialogVipV2Binding
import com.cylazo.api.HttpCallBack
import com.cylazo.model.VipLimit
import kotlin.jvm.internal.Ref
import ui.show as visible

class VipLimitCallBack(
    context: Context,
    private val binding: DialogVipV2Binding,
    private val dialog: Dialog
) : HttpCallBack<VipLimit>(context, type = 2) {
    override fun success(t: VipLimit) {
        t.let {
            if (!it.label.isNullOrEmpty()) {
                binding.vipLimitLayout.visible()
                binding.vipLimitView.text = it.label
            }
            // A null or zero time_left leaves the countdown row untouched and starts no timer.
            if ((it.time_left ?: 0L) > 0) {
                val subscriptionRef = Ref.ObjectRef<Any?>()
                val remainingSeconds = Ref.LongRef()
                remainingSeconds.element = it.time_left ?: 0L
                binding.vipTimeLeftLayout.visible()
                val subscriber = VipCountdownSubscriber(remainingSeconds, binding, subscriptionRef)
                RxTimerUtil.countdown(1L, subscriber)
                // The subscriber is stored in the shared ref so that both its own expiry branch
                // and the dialog's dismiss listener can reach it to unsubscribe.
                subscriptionRef.element = subscriber
                dialog.setOnDismissListener(DismissUnsubscribeListener(subscriptionRef, 1))
            }
        }
    }
}
