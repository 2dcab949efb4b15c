/*
 * Holds current and target levels as nullable strings, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class VipDetailPlanLevel(
        var current_level:String? = null,
        var target_level:String? = null
): Serializable
