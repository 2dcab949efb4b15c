/*
 * Pairs an optional lesson_guide string with an optional lid, both defaulting to null.
 */
package com.cylazo.model

data class HomeGuide(var lesson_guide: String? = null, var lid: String? = null)
