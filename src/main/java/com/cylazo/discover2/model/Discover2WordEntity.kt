/*
 * Holds one word record for JSON mapping: most fields match JSON keys by name, the three
 * snake_case keys map through SerializedName, and translation stays a raw JsonElement until
 * translationText turns it back into a JSON string.
 */
package com.cylazo.discover2.model

import com.google.gson.JsonElement
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName
import com.cylazo.discover2.util.JsonHelper

data class Discover2WordEntity(
    var id: Int? = null,
    var level: Int? = null,
    var lid: Int? = null,
    var text: String? = null,
    var pinyin: String? = null,
    var image: String? = null,
    var audio: String? = null,
    var status: Int? = null,
    var hints: String? = null,
    var classifyLabel: String? = null,

    @JsonName("hsk_level")
    var hskLevel: String? = null,
    @JsonName("hsk_level_id")
    var hskLevelId: Int? = null,
    @JsonName("text_chivox")
    var textChivox: String? = null,

    var translation: JsonElement? = null
) : Serializable {

    fun translationText(): String {
        // Plain let, not ?.let, also runs when translation is null, so null is handed straight to
        // JsonHelper.toJson.
        return translation.let { JsonHelper.toJson(it) }
    }
}
