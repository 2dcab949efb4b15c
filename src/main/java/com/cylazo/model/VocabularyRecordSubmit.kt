/*
 * Carries vid, stage, timing, accuracy, rewards and exercise counts as strings defaulting to
 * empty, except the Int stars; only data is nullable and reassignable, and Serializable allows
 * Java serialization.
 */
package com.cylazo.model

import java.io.Serializable

data class VocabularyRecordSubmit(
        val vid: String = "",
        val stage: String = "",
        val begin_at: String = "",
        val finish_at: String = "",
        val duration: String = "",
        val accuracy: String = "",
        val exp: String = "",
        val coin: String = "",
        val stars: Int = 0,
        val exr_count: String = "",
        val exr_correct_count: String = "",
        var data: String? = null
): Serializable
