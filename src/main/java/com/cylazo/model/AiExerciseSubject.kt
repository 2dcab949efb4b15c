/*
 * Serializable holder of audio, audio_code, translation, text and pinyin strings, all defaulting
 * to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiExerciseSubject(val audio: String? = null, val audio_code: String? = null, val translation: String? = null, val text: String? = null, val pinyin: String? = null) : Serializable
