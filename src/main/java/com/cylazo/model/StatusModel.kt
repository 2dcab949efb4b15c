/*
 * Wraps a single optional status string that defaults to null.
 */
package com.cylazo.model

data class StatusModel(
    val status: String? = null
)
