/*
 * When a VIP limit response succeeds, shows its label if there is one and, while time remains,
 * runs a repeating VipCountdownAction that is stopped when the dialog is dismissed.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import ui.show as visible
import com.cylazo.api.ApiCallback
import com.cylazo.model.VipLimit
import kotlin.jvm.internal.Ref
import app.binding2.DialogVipV2Binding as VipDialogBinding

class VipLimitObserver(context: Context, private val binding: VipDialogBinding, private val dialog: Dialog) : ApiCallback<VipLimit>(context) {

    override fun success(t: VipLimit) {
        // A null or empty label leaves the label layout's visibility unchanged.
        t.label?.let {
            if (it.isNotEmpty()) {
                binding.vipLimitLayout.visible()
                binding.vipLimitView.text = t.label
            }
        }
        // A missing time_left counts as 0, so no countdown starts.
        val leftTime = t.time_left ?: 0L
        if (leftTime > 0) {
            // The reference is created before the action so that the action and the dismiss
            // listener share the same timer handle.
            val action = Ref.ObjectRef<RxTimerUtil.TimerAction<Long>?>()
            val timeLeft = Ref.LongRef().apply { element = leftTime }
            binding.vipTimeLeftLayout.visible()
            action.element = RxTimerUtil.interval(1, VipCountdownAction(timeLeft, binding, action))
            // stop the countdown once the dialog is closed
            dialog.setOnDismissListener {
                action.element?.unsubscribe()
            }
        }
    }

}
