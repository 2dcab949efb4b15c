/*
 * Grammar review detail mapped by Gson, extending ReviewChildModel so it carries the id and flags
 * used for selection.
 */
package com.cylazo.review.model

import com.cylazo.course.view.markdown.ExplainModel
import com.cylazo.model.Collect
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * As a data class, equals compares only these constructor fields, so inherited id and flags do not
 * affect ReviewUtil's contains checks.
 */
data class ReviewGrammarDetailModel(
        @JsonName("accuracy")
        var accuracy: Int?,
        @JsonName("explains")
        var explains: List<ExplainModel>?,
        @JsonName("lastAccuracy")
        var lastAccuracy: Int?,
        @JsonName("location")
        var location: String?,
        @JsonName("mark")
        var mark: Any?,
        @JsonName("text")
        var text: String?,
        @JsonName("typeName")
        var typeName: String?,
        var collect: Collect?,
        @JsonName("unlock")
        var unlock: Int?
) : ReviewChildModel(), Serializable
