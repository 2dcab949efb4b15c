/*
 * Gson-mapped explanation root whose items hold ExplainItemModel trees.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The whole object graph is Serializable, since every nested type implements it.
 */
data class ExplainModel(
    @JsonName("id") var id: String?,
    @JsonName("status") var status: Int?,
    @JsonName("title") var title: String?,
    @JsonName("type") var type: String?,
    @JsonName("items") var items: List<ExplainItemModel>?
) : Serializable {
}
