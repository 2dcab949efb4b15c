/*
 * Handles user choices from the course screen's dialogs, plus countdown-timer completion and
 * video-play events, for one CourseActivity. The integer action given at construction picks the
 * behaviour. onSelected first branches on action and then on the chosen item: 0 confirms an exit,
 * 1 runs a menu (quit, report a mistake, jump list, translation edit), 4 requests the next study,
 * 5 opens the pay page, and any other value treats the choice as a page to jump to. Some branches
 * build new instances with action 0 or 6 as the listener of the next dialog, so one class handles
 * a chain of dialogs.
 */
package com.cylazo.course

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.cylazo.base.App
import com.cylazo.course.template.ExerciseTemplateHelper
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutKeWen
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.ext.AppUtils
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson2
import com.cylazo.main.util.UserSync
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import player.ExerciseVideoHost
import route.LessonRoutes
import app.config.LessonHelper
import app.config.ProgressManager
import ui.ViewUtils
import java.io.File

/**
 * One instance serves a single dialog or event source, and its action value fixes which branch of
 * onSelected applies for its lifetime.
 */
class CourseActionListener(private val activity: CourseActivity, private val action: Int) : DialogResultCallback, ActionTimerListener, ExerciseVideoHost {

    override fun onSelected(dialog: Dialog, which: Int) {
        when (action) {
            // Only the second item (which == 1) exits; any other choice leaves the screen open.
            0 -> if(which == 1) {
                activity.isTimerRunning = true
                activity.trackEvent("leave_page","exit")
                activity.finish()
            }
            1 -> {
                when (which) {
                    0 -> {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "practice_quit")
                        // When this stored flag is true the activity finishes at once without
                        // asking; otherwise the exit dialog below is shown.
                        val isShowDialog = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "dialogDelStudyRecordCheckBox", false)
                        if(isShowDialog) {
                            activity.isTimerRunning = true
                            activity.lessonEvent?.let {
                                activity.trackPageEvent(it.page_type, it.page_id, "leave_page","exit")
                            }
                            activity.finish()
                        }else {
                            UserSync.fetchClockIn(activity)
                            // The dialog's listener is built with action 0, so its second button
                            // reaches the exit branch above.
                            DialogUtil.showDelStudyRecordDialog(activity, activity.getString(R.string.save_user_data_time_message), activity.getString(R.string.continue_study), activity.getString(R.string.ok_exit), true, CourseActionListener(activity, 0)).setOnDismissListener(CourseDismissListener(activity, 2))
                        }
                    }
                    1 -> {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "practice_reportMistake")
                        try {
                            val bundle = Bundle()
                            // The screenshot is written in full before its path is handed to the
                            // feedback screen.
                            val file = activity.getDownloadDir() + System.currentTimeMillis() + ".png"
                            // the screenshot is written to this file before it is passed on
                            runCatching { CourseRunnable(activity, file, 1).run() }
                            bundle.putString("file", file)
                            bundle.putString("location", activity.lessonStart?.location.toString())
                            bundle.putString("localFileDir", activity.localFileDir)
                            // If there is no current template, the safe call gives null and
                            // toString() starts the message with the text "null".
                            var msg = activity.currentTemplate?.log.toString()
                            activity.currentTemplate?.let {
                                // Only the video template adds its play path, whether that file
                                // exists, and its playback exception.
                                if(it is LayoutKeWen){
                                    msg += "\n 视频播放地址：${it.playPath}"
                                    msg += "\n file.exists():${File(it.playPath).exists()}"
                                    msg += "\n 视频页面异常信息:${it.playException}"
                                }
                            }
                            msg += "\n 屏幕宽x高:${App.screenWidth}x${App.screenHeight}"
                            msg += "\n 倒计时是否可见:${activity.binding.actionTimerView.visibility == View.VISIBLE}" +
                                    "   时间：${activity.binding.actionTimerView.duration}"
                            // When the lesson has no cache file, an empty string is passed to
                            // resolveCachedFile.
                            msg += "\n zip = ${AppUtils.resolveCachedFile(activity.lessonStart?.cache?.file ?: "")}"
                            msg += "\n api = ${activity.currentType}\n className = CourseActivity"
                            msg += "\n pageIndex = ${activity.currentPosition}"
                            msg += "\n ${activity.extraLog}"
                            // With no recording, the feedback screen opens at once with request
                            // code 12; otherwise the recording is uploaded first, and
                            // FeedbackCallBack receives the message and bundle to continue.
                            if (activity.recordPath.isEmpty()) {
                                activity.feedbackSource = "feedback"
                                // The lesson is serialised to JSON, or an empty string if none,
                                // and the diagnostic text is appended after it.
                                bundle.putString("json", (activity.currentLesson?.let { toJson2(it) } ?: "") + msg)
                                bundle.putString("targetType", activity.currentLesson?.entity_type.toString())
                                bundle.putString("targetId", activity.currentLesson?.id.toString())
                                ViewUtils.startActivityForResult(activity, FeedBackActivity::class.java, bundle, 12)
                            } else {
                                activity.showLoadingDialog()
                                BasisApi.uploadFile(File(activity.recordPath), FeedbackCallBack(activity, msg, bundle))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    2 -> {
                        // The option labels are rebuilt only when their count differs from the
                        // entity count, so a cached list is reused on later opens.
                        if (activity.optionList.size != activity.entityList.size) {
                            activity.optionList.clear()
                            activity.entityList.forEachIndexed { index, lessonEntity ->
                                val key = BaseCourseActivity.getEntityLabel(lessonEntity)
                                var value = ""
                                // The bracketed template title is added only for entities whose
                                // exercise has a non-empty id; otherwise value stays empty.
                                if (!TextUtils.isEmpty(lessonEntity.exercise_entity?.id)) {
                                    value = "${ExerciseTemplateHelper.getTemplateTitle(lessonEntity.exercise_entity)}(${lessonEntity.exercise_entity?.type?.template})"
                                }
                                // Numbering starts at 1, so the third entity gives a line like
                                // "3、<label>  <title>(<template>) <entity text>".
                                activity.optionList .add("${index + 1}、$key  $value ${CourseActivity.formatEntity(lessonEntity)}")
                            }
                        }
                        // The jump dialog is shown only for a valid position; its listener uses
                        // action 6, which lands in the else branch.
                        if (activity.currentPosition >= 0) {
                            DialogUtil.showTextOptionsDialog(activity.currentPosition, activity, activity.optionList, CourseActionListener(activity, 6))
                        }
                    }
                    3 -> {
                        // The translation route is built from the current entity id and type and
                        // the lesson's coll_id, then logged and opened.
                        val tag = LessonRoutes.translationUrl(activity.currentLesson?.entity_id?.toString(), activity.currentLesson?.entity_type, activity.lessonStart?.coll_id)
                        logMessage(tag)
                        AppUtils.routeUriDefaultFrom(tag, activity, "修改翻译")
                    }
                }
            }
            // Only the first item (which == 0) requests the next study; an empty id is sent when
            // no lesson has started.
            4 -> if (which == 0) {
                activity.isTimerRunning = true
                LessonHelper.fetchNextStudy(activity.lessonStart?.id ?: "", "1", "lessonReport", CourseFunctionCallback(activity, 1))
            }
            5 -> {
                // Any choice in this dialog opens the pay page.
                AppUtils.openPayPage(activity, "")
            }
            else -> {
                // The position is set one below the chosen item before goNext is called; for
                // example, which = 3 sets currentPosition to 2.
                activity.currentPosition = which - 1
                activity.goNext()
            }
        }
    }

    /**
     * The work runs only while the timer view is visible, and the view is hidden first, so a
     * repeated call does nothing.
     */
    override fun onComplete() {
        if (activity.binding.actionTimerView.visibility == View.VISIBLE) {
            ViewUtils.hide(activity.binding.actionTimerView)
            activity.completedCount++
            activity.pageIndex = 0
            // A fixed record is submitted for a page finished by the timer, after the completion
            // count is raised and pageIndex is reset.
            activity.submitRecord(null, 0.0, 0.0, 2, 3, 0.0, "")
            // Two template types finish their own exercise, and every other template makes the
            // activity advance directly.
            if (activity.currentTemplate is LayoutLYT){
                val subject = activity.currentTemplate as LayoutLYT?
                subject?.complete()
            }else if (activity.currentTemplate is LayoutDHT){
                (activity.currentTemplate as LayoutDHT).finishExercise()
            }else{
                // This is the only branch where onComplete itself moves to the next page.
                activity.goNext()
            }
        }
    }

    override fun onVideoPlay() {
        // The finished flag, current lesson and user data are passed on so the video play can be
        // recorded for progress.
        ProgressManager.selviVioPlayed(activity.isCourseFinished,activity.currentLesson,activity.userDataBean())
    }

}
