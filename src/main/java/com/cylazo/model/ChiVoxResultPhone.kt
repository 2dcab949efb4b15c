/*
 * Pairs a nullable string with a nullable integer score, and both fields are mutable.
 */
package com.cylazo.model

data class ChiVoxResultPhone(
    var char: String?,
    var score: Int?
)
