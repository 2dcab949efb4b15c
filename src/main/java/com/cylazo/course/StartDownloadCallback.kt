package com.cylazo.course

import app.config.LessonDownloadDialog
import ui.ViewUtils

/** The start page's lesson download: progress from zero on start, the page refreshed when done. */
class StartDownloadCallback(val activity: StartActivity) : LessonDownloadDialog {

    override fun onStart() {
        activity.downloadProgress = 0
        activity.progress = 0
        activity.refreshState()
    }

    override fun onResult(isFinish: Boolean) {
        activity.progress = if (isFinish) 100 else activity.progress
        activity.refreshState()
    }

    override fun onFailure(msg: String?) {
        if (!msg.isNullOrEmpty()) ViewUtils.toast(activity, msg)
    }
}
