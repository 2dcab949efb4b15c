package com.cylazo.course

import com.cylazo.R
import ui.ViewUtils

/**
 * The guide's files step on the UI thread: kind 2 (downloaded and unpacked) shows the page, any
 * other kind (the download failed) says so and leaves the loading state.
 */
class CommentViewHolder(val activity: LessonGuideActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.hideLoading()
        if (kind == 2) {
            activity.showPage()
        } else {
            ViewUtils.toast(activity, R.string.weak_network_msg)
        }
    }
}
