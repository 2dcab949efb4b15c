package com.azure.core.util.serializer

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import app.binding2.ClockWidgetTipsBinding
import app.ui.click.ClickDispatcher
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.PlusUtil
import com.cylazo.util.DialogUtil

/**
 * The VIP screen pickers under their compiled names: `x` is PlusUtil.openActivity (VipDetail screens),
 * `y` is PlusUtil.openChaoActivity (BuyChao screens); `back` gets the chosen screen class.
 * `e` offers the check-in clock widget.
 */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(bundle: Bundle, activity: Activity?, back: Function1<*, *>) =
        PlusUtil.openActivity(bundle, activity as? CylaZoBaseActivity) { (back as (Any?) -> Any?).invoke(it) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(bundle: Bundle, activity: Activity?, back: Function1<*, *>) =
        PlusUtil.openChaoActivity(bundle, activity as? CylaZoBaseActivity) { (back as (Any?) -> Any?).invoke(it) }

    /**
     * The clock widget tips dialog: OK closes it and runs [onAdd] (the widget is pinned), cancel closes it, and
     * the "don't show again" row toggles the stored clockWidgetTips flag.
     */
    @JvmStatic
    fun e(activity: Activity, onAdd: () -> Any) {
        val binding = ClockWidgetTipsBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = Dialog(activity)
        binding.clockWidgetTipsNoView.setOnClickListener(ClickDispatcher(binding, 7))
        binding.clockWidgetTipsCancelView.setOnClickListener { dialog.dismiss() }
        binding.clockWidgetTipsOkView.setOnClickListener {
            dialog.dismiss()
            onAdd()
        }
        DialogUtil.setupDialogWindow(activity, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
    }
}
