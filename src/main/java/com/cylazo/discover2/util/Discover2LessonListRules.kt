package com.cylazo.discover2.util

/*
 * Discover2 课程列表的加载规则。
 */
object Discover2LessonListRules {

    /**
     * 请求方式：首屏、分页和静默刷新。
     */
    enum class RequestMode {
        /**
         * Three modes, matching the three failure actions below.
         */
        FULL_PAGE,
        PAGINATION,
        SILENT_REFRESH
    }

    /**
     * 请求失败时页面的处理方式。
     */
    enum class FailureAction {
        SHOW_NETWORK_ERROR,
        SHOW_PAGINATION_RETRY,
        KEEP_CURRENT_CONTENT
    }

    /** Each request mode's failure handling (a first page shows the network error, a next page its retry row). */
    fun resolveFailureAction(mode: RequestMode): FailureAction = when (mode) {
        RequestMode.FULL_PAGE -> FailureAction.SHOW_NETWORK_ERROR
        RequestMode.PAGINATION -> FailureAction.SHOW_PAGINATION_RETRY
        RequestMode.SILENT_REFRESH -> FailureAction.KEEP_CURRENT_CONTENT
    }
}
