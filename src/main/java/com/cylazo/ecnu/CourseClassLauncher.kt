/*
 * Function object that opens a target class passed in at call time: mode 0 delegates to
 * ECNUCourseActivitySetData2.openPage, casting the activity to ECNUCourseActivity, and returns
 * that call's result; any other mode opens the class through ViewUtils.openActivity with request
 * code 12 and returns Unit.
 */
package com.cylazo.ecnu

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import ui.ViewUtils

class CourseClassLauncher(private val activity: CylaZoBaseActivity, private val bundle: Bundle, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> ECNUCourseActivitySetData2.openPage(activity as ECNUCourseActivity, bundle, p1 as Class<*>)
            else -> {
                ViewUtils.openActivity(activity, p1 as Class<*>, bundle, 12)
                Unit
            }
        }
    }
}
