/*
 * Holds immutable, nullable success and message strings, and is not Serializable.
 */
package com.cylazo.model

data class SubmitMessage(
        val success: String? = null,
        val message: String? = null
)
