/*
 * Lists the three states a learning-record submission can be in.
 */
package com.cylazo.discover2.util

/*
 * Discover2 学习记录提交的规则。
 */
object Discover2RecordSubmissionRules {

    /**
     * 学习记录的提交状态。
     */
    enum class Status {
        SUBMITTING,
        SYNCED,
        FAILED
    }
}
