/*
 * Wraps one optional title that Gson reads from the JSON key title.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

data class GrammarAttaches(
    @JsonName("title")
    var title: String? = null
) : Serializable {
}
