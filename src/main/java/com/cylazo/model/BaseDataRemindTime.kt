/*
 * Serializable reminder-time section holding nullable title, tips and default_time strings.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseDataRemindTime(
    val title:String? = null,
    val tips:String? = null,
    val default_time:String? = null
    ): Serializable
