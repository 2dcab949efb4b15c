/*
 * Holds one audio payload string with its encoding, format and status, which default to "raw", an
 * L16 format string and 0.
 */
package com.cylazo.model

data class AudioData(
    val audio: String? = null,
    val encoding: String? = "raw",
    val format: String? = "audio/L16;rate=16000",
    val status: Int? = 0
)
