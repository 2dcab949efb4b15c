package com.cylazo.event

/**
 * A data class, so two events with equal fields compare equal.
 */
data class PageEvent(
    val pageId: String?,
    val pageType: String?
)
