/*
 * Runs one deferred step of the level-test screen, chosen by type. Type 0 clears the in-progress
 * flag. Type 1 builds and attaches the view for the current exercise. Any other type hides the
 * title page.
 */
package com.cylazo.course

import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.course.template.ExerciseTemplateFactory
import ui.ViewUtils

class LevelTestAction(val activity: LevelTestActivity, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                activity.inProgress = false
            }
            1 -> {
                ViewUtils.show(activity.viewBinding().actionTimerView)
                // The template is built from the activity's current exercise type, its exercise
                // and its callback. It can come back null.
                activity.templateView = ExerciseTemplateFactory.createTemplateWithDefaults(
                    activity,
                    activity.exerciseType,
                    null,
                    activity.currentExercise?.exercise,
                    "test",
                    activity.exerciseCallback,
                    1,
                    null,
                    384
                )
                ViewUtils.show(activity.viewBinding().mainContent)
                // The start time is stamped only once a view exists, so timing begins when the
                // exercise is attached.
                if (activity.templateView != null) {
                    activity.startTime = System.currentTimeMillis()
                    activity.viewBinding().mainLayout.addView(activity.templateView)
                } else {
                    // When no template could be built, the flag is cleared and the next exercise
                    // is loaded, which skips this one.
                    activity.inProgress = false
                    activity.loadNext()
                }
            }
            else -> {
                ViewUtils.hide(activity.viewBinding().titlePageLayout)
                activity.viewBinding().titlePageLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.page_title_out)
            }
        }
    }
}
