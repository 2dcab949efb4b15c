/*
 * Groups accent, domain and language strings for an audio request, each defaulting to a preset
 * value.
 */
package com.cylazo.model

data class AudioBusiness(
    val accent: String? = "mandarin",
    val domain: String? = "iat",
    val language: String? = "zh_cn"
)
