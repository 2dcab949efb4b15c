/*
 * Handles the two buttons of the comprehensive report screen. Action 0 logs a next event and then
 * either opens the AI lesson or moves on to the next study step, possibly after a fade-in overlay.
 * Any other action logs a quit event and closes the course screens. The listener keeps no state of
 * its own and reads only from the activity and LessonHelper.
 */
package com.cylazo.course

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import app.config.LessonHelper
import stack.ActivityStack
import ui.ViewUtils
import com.cylazo.ailesson.AiLessonStartActivity

class CourseResultClickListener(
    val activity: CourseResultActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                AnalyticsTracker.logEvent(activity, "comprehensiveReport_next")
                // pendingNext is stored before branching, so LessonHelper holds the report's next
                // step while the overlay plays. It is cleared only on the handleStudyNext path,
                // not when the AI lesson is opened.
                LessonHelper.pendingNext = activity.reportModel?.next
                val aiItemId = LessonHelper.findAiItemId()
                // When the fade-in applies, the choice between AI lesson and next step runs inside
                // the overlay's completion block, after it finishes. Otherwise it runs at once.
                // aiItemId is captured before the overlay starts.
                if (LessonHelper.shouldShowStudyFadeIn()) {
                    ViewUtils.show(activity.viewBinding().overPageView)
                    activity.viewBinding().overPageView.show(LessonHelper.fadeInData) {
                        if (aiItemId == null || aiItemId.isEmpty()) {
                            LessonHelper.handleStudyNext(activity, activity.reportModel?.next, "")
                            LessonHelper.pendingNext = null
                        } else {
                            ViewUtils.startWithExtra(activity, "id", aiItemId, AiLessonStartActivity::class.java)
                            activity.finish()
                        }
                    }
                } else {
                    if (aiItemId == null || aiItemId.isEmpty()) {
                        LessonHelper.handleStudyNext(activity, activity.reportModel?.next, "")
                        LessonHelper.pendingNext = null
                    } else {
                        ViewUtils.startWithExtra(activity, "id", aiItemId, AiLessonStartActivity::class.java)
                        activity.finish()
                    }
                }
            }
            else -> {
                AnalyticsTracker.logEvent(activity, "comprehensiveReport_quit")
                // StartActivity and UnitActivity are removed through ActivityStack before this
                // screen itself finishes.
                ActivityStack.getInstance().finishActivity(StartActivity::class.java)
                ActivityStack.getInstance().finishActivity(UnitActivity::class.java)
                activity.finish()
            }
        }
    }

}
