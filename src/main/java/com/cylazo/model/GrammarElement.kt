package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable, including attributes, which may be absent.
 */
data class GrammarElement(
        @b("attributes") var attributes: ArrayList<GrammarAttribute>? = null,
        @b("data") var data: GrammarData? = null,
        @b("type") var type: String? = null
) : Serializable
