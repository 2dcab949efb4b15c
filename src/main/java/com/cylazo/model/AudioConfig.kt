/*
 * Collects speech settings as nullable strings: region, recognition and synthesis languages, voice
 * name, subscription key, host, endpoint and endpoint id, plus volume, rate, pitch, contour,
 * style, log and xf_iat. Every field defaults to null, so readers must handle absent entries.
 */
package com.cylazo.model

import java.io.Serializable

data class AudioConfig(
    val xf_iat: String? = null,
    val log: String? = null,
    val volume: String? = null,
    val rate: String? = null,
    val pitch: String? = null,
    val contour: String? = null,
    val style: String? = null,
    val serviceRegion: String? = null,
    val speechRecognitionLanguage: String? = null,
    val speechSynthesisVoiceLanguage: String? = null,
    val speechSubscriptionKey: String? = null,
    val speechHost: String? = null,
    val speechEndpoint: String? = null,
    val speechEndpointId: String? = null,
    val speechSynthesisVoiceName: String? = null
): Serializable
