/*
 * Holds four read-only optional strings, each null unless given, in a serializable data class.
 */
package com.cylazo.model

import java.io.Serializable

data class AiLessonGuide (
        val pinyin: String? = null,
        val translation: String? = null,
        val tips: String? = null,
        val content: String? = null
):Serializable
