/*
 * Holds one entry's text, pinyin and JSON fields. All properties are mutable and have defaults, so
 * an entry can be built empty and filled in later.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Implements Serializable, so instances can be written out as serialized objects; because every
 * property has a default, a no-argument constructor also exists.
 */
data class WordCharacter(
        var id: String = "",
        var text: String = "",
        var pinyin: String = "",
        var data_json: String = "",
        var autoplay: Int? = null,
        var collected: Long = 0,
        var isChecked: Boolean = false) : Serializable
