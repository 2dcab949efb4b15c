/*
 * Supplies the box background color string, chosen again on each call by the current night mode.
 */
package com.cylazo.course.template.guide

import com.cylazo.util.LocalDataUtil

internal val boxColor: () -> String = {
    if (LocalDataUtil.isNightMode()) "#303132" else "#FFFFFF"
}
