/*
 * Opens a target activity class with stored extras, and the selector decides how. Selector 0
 * returns whatever CourseActivitySetData5.launch returns, and every other selector calls
 * ViewUtils.launchActivity with the fixed argument 12.
 */
package com.cylazo.course

import android.os.Bundle
import com.cylazo.base.BaseAudioActivity
import ui.ViewUtils

// Opens the given activity class with the captured extras; selector picks the host type.
class CourseLaunchFunction(
    private val host: BaseAudioActivity,
    private val extras: Bundle?,
    private val selector: Int,
) : (Class<*>) -> Any {
    /**
     * The host is cast inside each branch, so a selector that does not match the host type throws
     * ClassCastException. ViewUtils branches return Unit to satisfy the Any result type.
     */
    override fun invoke(cls: Class<*>): Any = when (selector) {
        0 -> CourseActivitySetData5.launch(host as CourseActivity, extras, cls)
        1 -> {
            ViewUtils.launchActivity(host as BaseLessonStartActivity, cls, extras, 12)
            Unit
        }
        2 -> {
            ViewUtils.launchActivity(host as StartActivity, cls, extras, 12)
            Unit
        }
        else -> {
            ViewUtils.launchActivity(host as UnitActivity, cls, extras, 12)
            Unit
        }
    }
}
