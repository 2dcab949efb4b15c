/*
 * Supplies the quick-reply chip color string, picked anew per call from night mode.
 */
package com.cylazo.course.template.guide

import com.cylazo.util.LocalDataUtil

internal val boxQaColor: () -> String = {
    if (LocalDataUtil.isNightMode()) "#393A3B" else "#EEEFF2"
}
