package com.cylazo.ecnu

import android.os.Bundle
import ui.ViewUtils

/** Opens the purchase page PlusUtil picked from the ECNU lesson screen, for a result (code 12). */
object ECNUCourseActivitySetData2 {
    @JvmStatic
    fun openPage(activity: ECNUCourseActivity, bundle: Bundle, cls: Class<*>) {
        ViewUtils.openActivity(activity, cls, bundle, 12)
    }
}
