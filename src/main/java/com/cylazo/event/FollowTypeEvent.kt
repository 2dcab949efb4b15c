/*
 * Pairs an integer type with a total held as a string.
 */
package com.cylazo.event

class FollowTypeEvent(
    val type: Int,
    val total: String
)
