/*
 * Serializable pairing of a text string with its high_level value.
 */
package com.cylazo.model

import java.io.Serializable

data class ExplainArchiveDetailItem(
    val text: String? = null,
    val high_level: String? = null
) : Serializable
