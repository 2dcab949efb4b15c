/*
 * Handles a course screen's menu choices and its video-play callback. Choice 0 quits practice,
 * either finishing at once or first showing a dialog about keeping study records, whose buttons go
 * to CourseExitListener and whose dismissal goes to ECNUCourseDismissListener. Choice 1 builds a
 * mistake report: it starts a screenshot of the content view on a background thread, assembles a
 * diagnostic log from the current template and screen state, and opens FeedBackActivity with that
 * log, the lesson JSON and the lesson's type and id. When a recording path is set, it uploads the
 * recording first and CourseReportUploadCallback completes the report.
 */
package com.cylazo.ecnu

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import app.config.ProgressManager
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.cylazo.base.App
import com.cylazo.course.template.LayoutKeWen
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson2
import com.cylazo.main.util.UserSync
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import player.ExerciseVideoHost
import kotlin.jvm.internal.Ref
import java.io.File
import ui.ViewUtils

class CourseReportMistakeListener(private val activity: ECNUCourseActivity) : DialogResultCallback, ExerciseVideoHost {
    override fun onVideoPlay() {
        // Passes the course-finished flag, the current lesson and the user data to ProgressManager
        // whenever the exercise video starts.
        ProgressManager.instance.selviVioPlayed(activity.isCourseFinished, activity.currentLesson, activity.userData)
    }

    override fun onSelected(dialog: Dialog, which: Int) {
        when (which) {
            0 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "practice_quit")
                // When this stored preference is true, the confirmation dialog is skipped and the
                // screen closes straight away; the preference defaults to false.
                val dialogDelStudyRecordCheckBox = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "dialogDelStudyRecordCheckBox", false)
                if (dialogDelStudyRecordCheckBox) {
                    activity.dismissHandled = true
                    activity.finish()
                } else {
                    UserSync.fetchClockIn(activity)
                    DialogUtil.showDelStudyRecordDialog(
                        activity,
                        activity.getString(R.string.save_user_data_time_message),
                        activity.getString(R.string.continue_study),
                        activity.getString(R.string.ok_exit),
                        true,
                        CourseExitListener(activity, 0)
                    ).setOnDismissListener(ECNUCourseDismissListener(activity, 1))
                    // The screen stays open here; CourseExitListener with mode 0 finishes it only
                    // when the dialog reports choice 1.
                    return
                }
            }
            1 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "practice_reportMistake")
                try {
                    val bundle = Bundle()
                    // The name is the download directory string joined as is to the current
                    // millisecond time and ".png".
                    val screenShotFile = activity.getDownloadDir() + System.currentTimeMillis() + ".png"
                    // The screenshot thread is not awaited, so the file may still be being written
                    // when FeedBackActivity opens with its path.
                    Thread(CourseContentShowRunnable(activity, screenShotFile)).start()
                    bundle.putString("file", screenShotFile)
                    bundle.putString("localFileDir", activity.localFileDir)
                    // The log is held in a Ref.ObjectRef so the upload callback can keep appending
                    // to the same string after this method returns.
                    val log = Ref.ObjectRef<String>()
                    // A null template or log becomes the text "null" here instead of throwing.
                    log.element = activity.currentTemplate?.log.toString()
                    val video = activity.currentTemplate
                    if (video is LayoutKeWen) {
                        // For LayoutKeWen the template log is appended to with the video path,
                        // file existence and playback error.
                        log.element =
                            log.element + "\n" + " 视频播放地址：" + video.playPath
                        log.element = log.element + "\n" + " file.exists():" + File(video.playPath).exists()
                        log.element = log.element + "\n" + " 视频页面异常信息:" + video.playException
                    }
                    log.element = log.element + "\n" + " 屏幕宽x高:" + App.screenWidth + "x" + App.screenHeight
                    log.element =
                        log.element + "\n" + " 倒计时是否可见:" + activity.binding.actionTimerView.isVisible + "   时间：" + activity.binding.actionTimerView.duration
                    log.element = log.element + "\n" + " api = " + activity.currentType + "\n className = CourseActivity"
                    log.element = log.element + "\n" + " pageIndex = " + activity.currentPosition
                    log.element = log.element + "\n" + " " + activity.extraLog
                    // With no recording path the report opens at once; the JSON is the serialised
                    // lesson (empty if there is no lesson or serialisation gives null) followed
                    // directly by the log.
                    if (activity.filePath.isNullOrEmpty()) {
                        val ecnuClass = activity.currentLesson
                        bundle.putString(
                            "json",
                            (if (ecnuClass == null) "" else toJson2(ecnuClass) ?: "") + log.element
                        )
                        bundle.putString("targetType",
                            activity.currentLesson?.entity_type.toString()
                        )
                        // A null lesson gives the string "null" for targetId, and for targetType
                        // above.
                        bundle.putString("targetId", (activity.currentLesson?.id).toString())
                        ViewUtils.openActivity(activity, FeedBackActivity::class.java, bundle, 12)
                    } else {
                        // Upload the recording first so its URL can be attached to the report
                        activity.showLoadingDialog()
                        BasisApi.uploadFile(File(activity.filePath), CourseReportUploadCallback(activity, log, bundle))
                    }
                } catch (e: Exception) {
                    // Any exception while building the report is only printed, and then no
                    // feedback screen opens.
                    e.printStackTrace()
                }
            }
        }
    }

}
