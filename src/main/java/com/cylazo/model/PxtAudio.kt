/*
 * Pairs a text string with an audio string, both nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class PxtAudio(
    var text: String? = null,
    var audio: String? = null
): Serializable {}
