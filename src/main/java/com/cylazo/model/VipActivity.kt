/*
 * Describes a VIP activity, with fields defaulting to empty or zero instead of null.
 */
package com.cylazo.model

import java.io.Serializable

data class VipActivity(
        var activity: String? = "",
        var activity_type: String? = "",
        var action: String? = "",
        var duration: Long? = 0
): Serializable
