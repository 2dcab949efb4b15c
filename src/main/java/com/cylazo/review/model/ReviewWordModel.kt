package com.cylazo.review.model

import com.cylazo.model.LessonWordGrammarEntity
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * A page of words to review ("/v6/knowl/word"); items defaults to an empty list.
 */
data class ReviewWordModel(
    @JsonName("items")
    var items: ArrayList<LessonWordGrammarEntity> = ArrayList()
) : Serializable
