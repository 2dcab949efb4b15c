package com.cylazo.course.template.guide

import android.app.Activity
import android.content.DialogInterface

/** Closing a share dialog closes the share screen behind it (kind 3: LotteryShareActivity's invite share). */
class ActivityDismissListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            3 -> activity.finish()
        }
    }
}
