/*
 * Handles a click that swaps the lesson dialog between its lesson panel and its classmates panel.
 * It logs an analytics event, attaches enter and out animations to both panels, then shows one
 * panel and hides the other.
 */
package com.cylazo.util

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.DialogLessonBinding
import com.cylazo.R
import ui.ViewUtils

/**
 * kind picks the direction: 0 goes back to the lesson panel, and every other value opens the
 * classmates panel.
 */
class ClassmatesToggleListener(
    val context: Context,
    val binding: DialogLessonBinding,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AnalyticsTracker.logEvent(context, "home_course_classmates_back")
                // The enter animation goes on the panel about to be shown and the out animation on
                // the panel about to be hidden.
                binding.lessonContent.animation =
                    AnimationUtils.loadAnimation(context, R.anim.main_lesson_enter)
                binding.lessonUsersContent.animation =
                    AnimationUtils.loadAnimation(context, R.anim.main_user_out)
                ViewUtils.show(binding.lessonContent)
                ViewUtils.hide(binding.lessonUsersContent)
            }
            else -> {
                AnalyticsTracker.logEvent(context, "home_course_classmatesHere")
                // This mirrors the back branch with the animation and visibility roles swapped.
                binding.lessonContent.animation =
                    AnimationUtils.loadAnimation(context, R.anim.main_lesson_out)
                binding.lessonUsersContent.animation =
                    AnimationUtils.loadAnimation(context, R.anim.main_user_enter)
                ViewUtils.hide(binding.lessonContent)
                ViewUtils.show(binding.lessonUsersContent)
            }
        }
    }
}
