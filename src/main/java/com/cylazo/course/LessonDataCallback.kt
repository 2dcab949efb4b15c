/*
 * Relays LessonDownloader events for one user and lesson back to BaseLessonStartActivity. Start
 * shows loading, progress is formatted and posted to the UI thread, a result opens the course, and
 * a failure posts its message; both a result and a failure clear loading.
 */
package com.cylazo.course

import app.async.ActionRunnable
import app.config.LessonDownloadDialog
import com.cylazo.db.bean.UserDataBean
import com.cylazo.ext.AppUtils
import com.cylazo.model.LessonStart
import com.cylazo.util.AliyunLogger
import com.cylazo.util.ContinuationCallback

class LessonDataCallback(private val activity:BaseLessonStartActivity, private val userData:UserDataBean?, private val lesson:LessonStart?):
    LessonDownloadDialog {
    override fun onStart() {
        activity.loading = true
        activity.showLoading()
    }
    override fun onProgress(progress: Float, callBack: ContinuationCallback) {
        // The float progress is cut to a whole number before it is formatted as a file size.
        val current = AppUtils.formatFileSize(progress.toLong())
        activity.runOnUiThread(ActionRunnable(activity, 16, current, callBack))
    }
    override fun onResult(isFinish: Boolean) {
        // isFinish becomes openCourse's isOnline flag, and loading is cleared only after
        // openCourse returns.
        activity.openCourse(userData, lesson, isFinish)
        activity.loading = false
    }

    override fun onFailure(msg: String?) {
        // A null message shows nothing, but loading is still cleared.
        if (msg != null) {
            try {
                activity.runOnUiThread(MessageRunnable(activity, msg, 0))
            } catch (e: Exception) {
                e.printStackTrace()
                AliyunLogger.logError("lessonDataManager","${e.localizedMessage} msg:$msg")
            }
        }
        activity.loading = false
    }
}
