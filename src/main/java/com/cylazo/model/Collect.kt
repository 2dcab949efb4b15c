/*
 * Serializable record of one collected target; all fields default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class Collect (
    var id: Int? = null,
    var type: String? = null,
    var target_id: String? = null,
    val timestamp: Long? = null
): Serializable
