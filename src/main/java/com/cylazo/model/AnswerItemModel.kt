/*
 * Describes one answer item with an optional index, a key flag, and text, pinyin and xpath
 * strings.
 */
package com.cylazo.model

import java.io.Serializable

data class AnswerItemModel(
        var index: Int? = null,
        var isKey: Boolean = false,
        var text: String = "",
        var pinyin: String = "",
        var xpath: String = ""
) : Serializable
