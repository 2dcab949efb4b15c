/*
 * Handles the two kinds of click on the recording guide, chosen by the private mode: mode 0 skips
 * the recording step and mode 1 starts recording. Each public constructor fixes the mode and the
 * payload type, so the casts in onClick match the payload.
 */
package com.cylazo.course.template.guide

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import listener.GuideListener
import com.cylazo.course.LessonGuideActivity
import com.cylazo.model.LessonGuide
import kotlin.jvm.internal.Ref

class GuideClickListener private constructor(private val mode: Int,
                                             private val activity: LessonGuideActivity,
                                             private val guideView: RecordGuideView,
                                             private val data: Any) : View.OnClickListener {

    constructor(activity: LessonGuideActivity, guideView: RecordGuideView, data: LessonGuide) : this(1, activity, guideView, data)

    constructor(activity: LessonGuideActivity, ref: Ref.BooleanRef, guideView: RecordGuideView) : this(0, activity, guideView, ref)

    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                val ref = data as Ref.BooleanRef
                if (activity.isNewUserGuide()) {
                    AnalyticsTracker.logEvent(
                        activity,
                        "guideClass_click_skip_recording_newUserGuide"
                    )
                } else {
                    AnalyticsTracker.logEvent(
                        activity,
                        "guideClass_click_skip_recording_home"
                    )
                }
                // The flag is true only until the first skip click. After that, the event is still
                // logged on every click, but continueLesson runs at most once per flag.
                if (ref.element) {
                    ref.element = false
                    guideView.listener?.let { (it as GuideListener).continueLesson() }
                }
            }
            else -> {
                // Every mode other than 0 lands here, and only the LessonGuide constructor creates
                // such a listener.
                RecordGuideView.startRecord(activity, guideView, data as LessonGuide)
            }
        }
    }
}
