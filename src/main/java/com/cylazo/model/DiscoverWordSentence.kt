/*
 * Mutable, Serializable sentence record with text, pinyin and media fields, all null by default; a
 * non-null translation is serialized too, so it needs a Serializable type.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverWordSentence(
    var audio: String? = null,
    var id: String? = null,
    var image: String? = null,
    var level: String? = null,
    var lid: String? = null,
    var location: String? = null,
    var text_chivox: String? = null,
    var pinyin: String? = null,
    var text: String? = null,
    var translation: Translation? = null
) : Serializable
