/*
 * Carries the same type, attributes and data keys as GrammarDetail, but without attachments.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GrammarElement(
        @SerializedName("attributes") var attributes: ArrayList<GrammarAttribute>? = null,
        @SerializedName("data") var data: GrammarData? = null,
        @SerializedName("type") var type: String? = null
) : Serializable
