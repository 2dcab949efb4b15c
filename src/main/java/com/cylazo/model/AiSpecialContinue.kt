/*
 * Serializable pair of nullable strings, special_id and special_level, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiSpecialContinue(
    val special_id: String? = null,
    val special_level: String? = null
) : Serializable
