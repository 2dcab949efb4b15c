/*
 * Holds five mutable, nullable numeric fields, and the data class adds equality by value and copy.
 */
package com.cylazo.model

data class ChiVoxResultInfo(
    var clip: Int?,
    var snr: Double?,
    var tipId: Int?,
    var trunc: Int?,
    var volume: Int?
)
