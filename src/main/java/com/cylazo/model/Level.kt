/*
 * Holds one level's fields in a serializable data class.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * All parameters have defaults, so Level() works with no arguments; words and grammar default to
 * empty but accept null.
 */
data class Level(
        var begin_exp: Int = 0,
        var desc: String = "",
        var desc_keywords: String? = null,
        var words: String? = "",
        var grammar: String? = "",
        var exp: Int = 0,
        var hsk_level: String? = null,
        var updating: String? = null,
        var id: Int = 0,
        var name: String = "",
        var title: String = "",
        var type_tag: String = ""
): Serializable
