/*
 * Holds eight nullable properties, each null by default, in a Serializable data class, so a whole
 * instance can be stored or passed as one object.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Equality, hashCode and copy cover only these constructor properties; continueDays just reads
 * continue_days and stores nothing.
 */
data class UserClockBean(
        var bg: String? = null,
        var continue_days: Int? = null,
        var continue_level: Int? = null,
        var finished: Int? = null,
        var icon: String? = null,
        var study_days: Int? = null,
        var svg_json: Svg? = null,
        var shield: Int? = null
) : Serializable {
    /** [continue_days] as the clock widget reads it. */
    val continueDays: Int?
        get() = continue_days
}
