/*
 * Score, exp and coin are strings, while stars is an integer.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every property must be given, is non-null and is read-only.
 */
data class DiscoverRecordSubmit(
    val score : String,
    val exp : String,
    val coin : String,
    val stars: Int
) : Serializable {
}
