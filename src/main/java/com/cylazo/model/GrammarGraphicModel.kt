package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both fields are nullable strings; ref_id is kept as text, not a number.
 */
data class GrammarGraphicModel(
        @b("category") var category: String? = null,
        @b("ref_id") var ref_id: String? = null
) : Serializable
