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
}
