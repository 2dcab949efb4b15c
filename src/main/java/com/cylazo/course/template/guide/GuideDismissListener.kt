package com.cylazo.course.template.guide

import android.content.DialogInterface

/** Closing the record guide's score dialog moves the lesson on (kind 0). */
class GuideDismissListener(private val view: RecordGuideView, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> view.listener?.continueLesson()
        }
    }
}
