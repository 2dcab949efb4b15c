/*
 * Relays lesson download events to the start activity. onStart turns swipe-back on and reports the
 * download start, while onComplete and onError turn it off again, and onError also toasts the
 * message.
 */
package com.cylazo.ecnu

import ui.ViewUtils
import com.cylazo.ext.AppUtils
import app.async.ActionRunnable
import com.cylazo.course.util.LessonDataManager

class ActivityCallbackListener(val activity: ECNUStartActivity) : LessonDataManager.Listener {

    override fun onStart() {
        val activity = this.activity
        activity.isSwipeBackEnabled = true
        activity.onDownloadStart()
    }

    override fun onDownloadSizeTips(progress: Float, callBack: (Int) -> Any) {
        val activity = this.activity
        // runOnUiThread lets the prompt touch views whatever thread reports the size; the Float is
        // truncated to whole units before formatting, so 1536.9 is formatted as 1536.
        activity.runOnUiThread(ActionRunnable(activity, 23, AppUtils.formatFileSize(progress.toLong()),callBack))
    }

    override fun onComplete(isError: Boolean) {
        val activity = this.activity
        activity.onDownloadFinish()
        activity.isSwipeBackEnabled = false
    }

    override fun onError(error: String) {
        val activity = this.activity
        if (error != null) {
            ViewUtils.showToast(activity, error)
        }
        activity.isSwipeBackEnabled = false
    }
}
