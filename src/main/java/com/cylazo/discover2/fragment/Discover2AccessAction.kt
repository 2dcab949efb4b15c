package com.cylazo.discover2.fragment

import android.app.Activity
import android.os.Bundle
import ui.ViewUtils

/**
 * What the VIP screen picker (c_2.x) hands the chosen screen class to when a locked course is
 * tapped on the discover home: the screen opens with the bundle ("pageFrom"/"from" Discover2 and the
 * offer model the picker put in), as CourseClassLauncher's other mode does (mask 12: no request code).
 */
class Discover2AccessAction(private val activity: Activity?, private val bundle: Bundle, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val context = activity ?: return Unit
        ViewUtils.openActivity(context, p1 as Class<*>, bundle, 12)
        return Unit
    }
}
