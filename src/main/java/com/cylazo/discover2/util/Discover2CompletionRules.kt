/*
 * Holds the three ways a submit can end: confirmed, failed but retryable, or failed for good.
 */
package com.cylazo.discover2.util

object Discover2CompletionRules {

    enum class SubmitDisposition {
        CONFIRMED,
        RETRYABLE_FAILURE,
        TERMINAL_FAILURE
    }
}
