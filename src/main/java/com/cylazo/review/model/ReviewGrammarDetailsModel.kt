/*
 * Wraps the "items" array of grammar review details as a serializable list.
 */
package com.cylazo.review.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class ReviewGrammarDetailsModel(
        @JsonName("items")
        var items: ArrayList<ReviewGrammarDetailModel> = ArrayList()
) : Serializable
