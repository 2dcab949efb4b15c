/*
 * Models one sentence record as a Serializable data class with a default for every property.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only ref_type is non-nullable; every other property also accepts null.
 */
data class TestSentence (
        var audio: String? = "",
        var id: Int? = 0,
        var number: Int? = 0,
        var pinyin: String? = "",
        var ref_id: Int? = 0,
        var ref_type: String = "",
        var status: Int? = 0,
        var text: String? = "",
        var text_chivox: String? = "",
        var usage: String? = ""
): Serializable{}
