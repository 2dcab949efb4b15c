/*
 * Serializable essay record whose fields are all nullable and default to null, so any subset can
 * be supplied.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only revised_translation is a var, so it alone can be reassigned after construction.
 */
data class Essay(val content: String? = null,
                 val created_at: Long? = null,
                 val id: String? = null,

                 val advice: String? = null,
                 val revised: String? = null,
                 val correct: String? = null,
                 val revised_audio: String? = null,
                 var revised_translation: String? = null,
                 val revised_participle: String? = null,
                 val revised_pinyin: String? = null,

                 val status: Int? = null
): Serializable
