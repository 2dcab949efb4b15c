/*
 * Read-only record that can nest an OpenAiSession; every field is nullable.
 */
package com.cylazo.model

data class OpenAiMessage(
        val event_id: String? = null,
        val session: OpenAiSession? = null,
        val type: String? = null,
        val transcript: String? = null
)
