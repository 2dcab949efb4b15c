package com.cylazo.course.template

import android.content.Context
import com.cylazo.R
import ui.showMessage

/** A report of a user went through (the talk report dialog, kind 5): the user is told it was sent. */
class ReportSuccessCallBack(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        context.showMessage(R.string.report_user_success)
    }
}
