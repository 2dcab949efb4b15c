/*
 * Pairs an integer lid with an integer taskId, both required when constructing.
 */
package com.cylazo.event

class Discover2CourseDataChangedEvent(
    val lid: Int,
    val taskId: Int
)
