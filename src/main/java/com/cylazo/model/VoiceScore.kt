/*
 * Formats a value as an HTML font tag when a score lies in this range, swapping the default dark
 * color for light text in night mode.
 */
package com.cylazo.model

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.util.AppSettings

import java.io.Serializable

data class VoiceScore(
    var start: Int? = null,
    var end: Int? = null,
    var color: String? = null
): Serializable {

    private val defaultColor = "#333333"

    private fun isEnable(): Boolean {
        return color != null && start != null && end != null;
    }

    fun replace(value: String, score: Int): String? {
        // Inclusive bounds: start 60, end 80 matches 60 and 80.
        if (isEnable() && score >= (start ?: 0) && score <= (end ?: 0)) {
            // Night mode: cached value first, otherwise the stored preference
            return if(color == defaultColor && (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))) {
                "<font color='#E6FFFFFF'>$value</font>"
            } else {
                "<font color='$color'>$value</font>"
            }
        }
        // Null if a field is unset or score is outside.
        return null
    }

}
