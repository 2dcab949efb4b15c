package com.cylazo.course

import android.os.Bundle
import ui.ViewUtils

/** Opens a screen from the lesson screen with the given extras, for its result (request 12). */
object CourseActivitySetData5 {
    fun launch(activity: CourseActivity, extras: Bundle?, cls: Class<*>): Any {
        ViewUtils.launchActivity(activity, cls, extras, 12)
        return Unit
    }
}
