/*
 * Serializable phoneme record; all four fields are nullable and default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class Phonemes(
    var phone: String? = null,
    var audio: String? = null,
    var pronunciation: Int? = null,
    var tone_index: Int? = null
) : Serializable
