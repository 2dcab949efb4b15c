/*
 * Gson-mapped wrapper whose items list stays null if the key is absent.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class MarkModel(
        @JsonName("items") var items: List<Item>?
) : Serializable {
}
