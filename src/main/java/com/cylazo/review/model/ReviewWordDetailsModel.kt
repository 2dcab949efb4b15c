/*
 * Gson wrapper that maps the "items" array of word review details onto LessonWordGrammarEntity
 * entries.
 */
package com.cylazo.review.model

import com.cylazo.model.LessonWordGrammarEntity
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class ReviewWordDetailsModel(
        @JsonName("items")
        var items: ArrayList<LessonWordGrammarEntity> = ArrayList()
) : Serializable
