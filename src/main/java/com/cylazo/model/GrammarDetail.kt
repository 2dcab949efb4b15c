package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Same fields as GrammarElement plus attaches; also Serializable, so it can be passed whole.
 */
data class GrammarDetail(
        @b("attaches") var attaches: GrammarAttaches? = null,
        @b("attributes") var attributes: ArrayList<GrammarAttribute>? = null,
        @b("data") var data: GrammarData? = null,
        @b("type") var type: String? = null
) : Serializable
