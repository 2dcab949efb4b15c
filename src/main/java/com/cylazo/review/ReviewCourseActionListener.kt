/*
 * Reacts to the review screen's action timer running out and to exercise video playback, working
 * on state held by the ReviewCourseActivity. On timeout it hides the timer, re-queues the current
 * exercise, raises the error count, resets the page index and saves a record. It then lets the
 * current template handle the timeout, or moves on. Video playback forwards the activity's
 * progress data to ProgressManager.
 */
package com.cylazo.review

import android.view.View
import app.config.ProgressManager
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.view.ActionTimerListener
import player.ExerciseVideoHost
import ui.ViewUtils

class ReviewCourseActionListener(
    val activity: ReviewCourseActivity
) : ActionTimerListener, ExerciseVideoHost {

    override fun onComplete() {
        // The timer view is hidden just below, so a second completion after the first one is
        // ignored here.
        if (activity.binding.actionTimerView.visibility != View.VISIBLE) return
        ViewUtils.hide(activity.binding.actionTimerView)
        ReviewCourseActivity.addRepostExercise(activity, activity.currentEntity)
        activity.errorCount++
        activity.pageIndex = 0
        activity.saveRecord(null, 0.0, 0.0, 2, 3, 0.0, "")
        val template = activity.currentTemplate
        // A null template, or any type other than LayoutLYT and LayoutDHT, falls through to
        // goNext.
        when (template) {
            is LayoutLYT -> template.onTimeUp()
            is LayoutDHT -> {
                template.finishExercise()
            }

            else -> {
                activity.goNext()
            }
        }
    }

    override fun onVideoPlay() {
        ProgressManager.instance.selviVioPlayed(
            activity.isCourseFinished,
            activity.currentEntity,
            activity.userDataBean,
        )
    }
}
