package com.cylazo.character

import android.app.Activity
import android.os.Bundle
import ui.ViewUtils

/**
 * What the VIP screen picker (c_2.x) hands the chosen screen class to when a non-member opens a
 * character course (CharacterBookActivity.openCourse): the screen opens with the bundle ("from" the
 * character topic and the offer model the picker put in), as CourseClassLauncher's other mode does.
 */
class CourseBundleAction(private val activity: Activity, private val bundle: Bundle, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        ViewUtils.openActivity(activity, p1 as Class<*>, bundle, 12)
        return Unit
    }
}
