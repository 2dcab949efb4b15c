/*
 * Pairs a text string with its pinyin string, both nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class PxtModel(
    var text: String? = null,
    var pinyin: String? = null,
): Serializable {}
