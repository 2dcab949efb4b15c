/*
 * Read-only, nullable fields; the ones typed Any must be cast or inspected before use.
 */
package com.cylazo.model

data class OpenAiSession(
        val client_secret: Any? = null,
        val expires_at: Int? = null,
        val id: String? = null,
        val include: Any? = null,
        val input_audio_format: String? = null,
        val input_audio_noise_reduction: Any? = null,
        val input_audio_transcription: Any? = null,
        val `object`: String? = null,
        val turn_detection: TurnDetection? = null
)
