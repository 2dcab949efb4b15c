/*
 * Returns a color string chosen by mode and night mode: mode 0 gives #303132 or #FFFFFF, and other
 * modes give #393A3B or #EEEFF2.
 */
package com.cylazo.course.template.guide

import com.cylazo.util.AppSettings

class GuideColorProvider(
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The cached night flag wins; only when it is null is the nightSwitch preference
                // read, and it defaults to day.
                val nightMode = if ((AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))) "#303132" else "#FFFFFF"
                nightMode
            }
            else -> {
                val nightMode = if ((AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))) "#393A3B" else "#EEEFF2"
                nightMode
            }
        }
    }
}
