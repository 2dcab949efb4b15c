package com.cylazo.course

import ui.ViewUtils

/** Shows a lesson download's failure on the lesson start page (kind 0: the loading goes, the message shows). */
class MessageRunnable(
    private val activity: BaseLessonStartActivity,
    private val msg: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.hideLoading()
                ViewUtils.showToast(activity, msg)
            }
        }
    }
}
