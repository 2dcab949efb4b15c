/*
 * Serializable per-word data: word defaults to empty, used to false, and every other field to
 * null.
 */
package com.cylazo.model

import java.io.Serializable

data class RecordWord constructor(var word: String = ""
, var charType: String? = null
, var pronAccuracy: Double? = null
, var used: Boolean = false
, var scores: RecordWordScore? = null
, val phonemes: ArrayList<Phonemes>? = null): Serializable
