/*
 * Holds nullable launch fields; is_show is a String, and countdown is an Int.
 */
package com.cylazo.model

data class ActivityLaunch(
        var is_show: String? = null,
        var action: String? = null,
        var countdown: Int? = null,
        var launch_image: String? = null
)
