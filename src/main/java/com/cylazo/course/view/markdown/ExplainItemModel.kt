/*
 * Gson-mapped node of an explanation tree; each JSON key binds to a nullable property, so an
 * absent key leaves null instead of failing the parse.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Items nests this same type, so the tree has no fixed depth.
 */
data class ExplainItemModel(
    @JsonName("caption") var caption: String?,
    @JsonName("epid") var epid: Int?,
    @JsonName("id") var id: Int?,
    @JsonName("status") var status: Int?,
    @JsonName("text") var text: String?,
    @JsonName("translation") var translation: ExplainTranslation?,
    @JsonName("type") var type: String?,
    @JsonName("url") var url: String?,
    @JsonName("weight") var weight: Int?,
    @JsonName("items") var items: List<ExplainItemModel>?
) : Serializable {
}
