/*
 * Holds duration, exp and coin for one target_id, plus a list of VocabularyResult entries that
 * starts empty.
 */
package com.cylazo.model

data class VocabularyRecord(
        var target_id: String = "",
        var duration: Long = 0,
        var exp: Double = 0.0,
        var coin: Double = 0.0,
        var type: String? = null,
        val result: ArrayList<VocabularyResult> = ArrayList()
)
