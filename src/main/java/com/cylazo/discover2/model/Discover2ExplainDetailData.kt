/*
 * Carries one explanation detail that Gson fills from JSON, with snake_case keys mapped by
 * SerializedName.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
data class Discover2ExplainDetailData(
    var image: String? = null,
    var content: String? = null,
    @SerializedName("word_id")
    var wordId: Int? = null,
    var word: Discover2WordEntity? = null,
    @SerializedName("sentence_id")
    var sentenceId: Int? = null,
    var sentence: Discover2SentenceEntity? = null
): Serializable
