/*
 * Wraps the list of GrammarDetail entries that Gson reads from the elements key.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GrammarFrame(
        @SerializedName("elements") var elements: ArrayList<GrammarDetail>? = null
) : Serializable
