package com.cylazo.util

import android.app.Dialog
import android.content.Context
import com.cylazo.model.LessonHelp
import com.cylazo.model.VipEntity

/** Shows the VIP trial dialog again at another step (2: the offer, 3: the give-up confirmation). */
object GiftSender {
    @JvmStatic
    fun checkIn(
        context: Context,
        isPlus: Boolean,
        step: Int,
        vipEntity: VipEntity?,
        callback: DialogResultCallback?,
        onPerformBuyAction: () -> Unit
    ): Dialog = DialogUtil.showVipDialog(context, isPlus, step, vipEntity, callback, onPerformBuyAction)

    /** The lesson's help dialog with the template's hints. */
    @JvmStatic
    fun showSupportHints(context: Context, hints: LessonHelp?) = DialogUtil.showLessonHelpDialog(context, hints)
}
