/*
 * Carries a moment id, an isDel boolean and an integer visible value.
 */
package com.cylazo.event

class MomentEvent(
    val id: String,
    val isDel: Boolean,
    val visible: Int
)
