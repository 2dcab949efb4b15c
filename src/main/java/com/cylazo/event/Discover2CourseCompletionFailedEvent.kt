/*
 * Carries just one integer taskId, with no other fields or defaults.
 */
package com.cylazo.event

class Discover2CourseCompletionFailedEvent(
    val taskId: Int
)
