package com.cylazo.course.template.guide

import android.view.View
import listener.GuideListener

/** A guide page's gift step; its continue button moves the lesson on once (ClickActionListener kind 1). */
interface GiftSendClickListener {
    val listener: GuideListener?

    companion object {
        fun onContinueClick(ref: kotlin.jvm.internal.Ref.BooleanRef, view: GiftSendClickListener, it: View) {
            if (ref.element) {
                ref.element = false
                view.listener?.continueLesson()
            }
        }
    }
}
