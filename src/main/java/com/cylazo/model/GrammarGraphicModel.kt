/*
 * Pairs a category with a ref_id reference, both read by Gson and left null when absent.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GrammarGraphicModel(
        @SerializedName("category") var category: String? = null,
        @SerializedName("ref_id") var ref_id: String? = null
) : Serializable
