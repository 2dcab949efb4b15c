/*
 * One entry of a MarkModel list, mapping the JSON text and type keys, either possibly null.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class Item(
        @JsonName("text") var text: String?,
        @JsonName("type") var type: String?
) : Serializable {
}
