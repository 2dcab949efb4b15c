/*
 * Holds one translation record: the source, its translation, both languages, and extra forms such
 * as pinyin.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance is valid; created_at is a Long.
 */
data class AiTrans(
    val id: String? = null,
    val detected_language: String? = null,
    val target_language: String? = null,
    val source: String? = null,
    val translation: String? = null,
    val participle:String? = null,
    val pinyin:String? = null,
    val audio:String? = null,
    val created_at:Long? = null
): Serializable
