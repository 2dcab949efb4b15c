/*
 * Holds the caption under an item's translation key, null when absent.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class ExplainTranslation(
    @JsonName("caption") var caption: String?
) : Serializable
