package com.cylazo.event

/**
 * A data class, so two events with equal fields compare equal.
 */
data class PageEvent(
    val pageId: String?,
    val pageType: String?
) {
    companion object {
        /** An action taken on the page (beside "enter_page" / "leave_page"); the sub-events name it. */
        const val PAGE_EVENT_OPERATE = "operate_page"
        const val SUB_PAGE_EVENT_COLLECT = "collect"
        const val SUB_PAGE_EVENT_CANCEL_COLLECT = "cancel_collect"
    }
}
