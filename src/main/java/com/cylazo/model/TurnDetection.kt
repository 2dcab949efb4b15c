/*
 * Groups four optional turn-detection settings into one value.
 */
package com.cylazo.model

/**
 * Every field is nullable and defaults to null, so callers may set any subset.
 */
data class TurnDetection(
        val prefix_padding_ms: Int? = null,
        val silence_duration_ms: Int? = null,
        val threshold: Double? = null,
        val type: String? = null
)
