/*
 * Models one sentence record for Gson: plain fields bind by name, two snake_case keys are renamed,
 * and translation stays a raw JsonElement that translationText converts through JsonHelper.
 */
package com.cylazo.discover2.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.cylazo.discover2.util.JsonHelper
import java.io.Serializable

/**
 * segmentedEvaluation is typed Any, so Gson fills it with whatever maps, lists or primitives the
 * JSON holds.
 */
data class Discover2SentenceEntity(
    var id: Int? = null,
    var sid: Int? = null,
    var text: String? = null,
    var pinyin: String? = null,
    var audio: String? = null,
    var image: String? = null,
    @SerializedName("text_chivox")
    var textChivox: String? = null,
    var translation: JsonElement? = null,
    @SerializedName("segmented_evaluation")
    var segmentedEvaluation: Any? = null,
) : Serializable {

    /**
     * Returns the translation as text.
     */
    fun translationText(): String? = JsonHelper.toText(translation)
}
