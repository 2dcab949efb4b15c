/*
 * Read-only holder of three nullable strings, each null unless supplied.
 */
package com.cylazo.model

data class OpenAiAudioData(
        val event_id: String? = null,
        val type: String? = null,
        val audio: String? = null
)
