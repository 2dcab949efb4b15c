/*
 * Read-only record of four optional strings, each defaulting to null when omitted.
 */
package com.cylazo.model

data class VocabularyIndex(
    val type: String? = null,
    val type_code: String? = null,
    val title: String? = null,
    val image: String? = null
)
