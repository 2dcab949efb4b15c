/*
 * Describes one frame element as a type string, an attribute list, payload data and attachments,
 * all bound by Gson.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GrammarDetail(
        @SerializedName("attaches") var attaches: GrammarAttaches? = null,
        @SerializedName("attributes") var attributes: ArrayList<GrammarAttribute>? = null,
        @SerializedName("data") var data: GrammarData? = null,
        @SerializedName("type") var type: String? = null
) : Serializable
