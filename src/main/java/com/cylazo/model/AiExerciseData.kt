/*
 * Serializable holder of an exercise's image, text, pinyin and Translation, each null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class AiExerciseData(val image: String? = null, val text: String? = null, val pinyin: String? = null, val translation: Translation? = null) : Serializable
