/*
 * Wraps the JSON "elements" array; elements stays null, not empty, when the key is missing.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarSentences(
    @JsonName("elements")
    var elements : ArrayList<GrammarElement>?=null
):Serializable {
}
