/*
 * Wraps a single read-only status string that may be null.
 */
package com.cylazo.model

/**
 * Unlike the other models in this package, it does not implement Serializable.
 */
data class AppCommentStatus(
        val status: String? = null
)
