/*
 * Holds one study record and reduces its loosely typed stJson to one text form, unwrapping known
 * wrapper keys and JSON nested in strings.
 */
package com.cylazo.discover2.model

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.cylazo.discover2.util.JsonHelper
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2StudyRecord(
    // Raw JSON value; may be an object or a string that itself holds JSON.
    @JsonName("stJson")
    var stJson: JsonElement? = null,
    var score: Int? = null,
    var duration: Int? = null,
    @JsonName("created_at")
    var createdAt: Long? = null,
    var exp: Double? = null,
    var coin: Double? = null,
) : Serializable {
    fun recordStJsonText(): String? = normalizeRecordStJson(stJson)

    /**
     * Objects try body, stInfo, st_info, raw in order, returning the first non-null normalized
     * value, else the whole object as JSON; {"body":{"a":1}} gives {"a":1}.
     */
    private fun normalizeRecordStJson(value: JsonElement?): String? = when (value) {
        null -> null
        is JsonNull -> null
        is JsonObject -> listOf("body", "stInfo", "st_info", "raw")
            .firstNotNullOfOrNull { key -> normalizeRecordStJson(value.asJsonObject.get(key)) }
            ?: JsonHelper.toJson(value)
        is JsonPrimitive -> if (!value.isString) {
            JsonHelper.toJson(value)
        } else {
            value.asString.takeIf { it.isNotBlank() }?.let { raw ->
                val parsed = parseRecordStJsonString(raw)
                // Blank strings give null; parseable text is normalized again, and text that fails
                // to parse or normalizes to null is returned unchanged.
                parsed?.let { normalizeRecordStJson(it) } ?: raw
            }
        }
        else -> JsonHelper.toJson(value)
    }

    private fun parseRecordStJsonString(raw: String): JsonElement? = try {
        JsonHelper.fromJson(JsonElement::class.java, raw)
    } catch (_: Exception) {
        null
    }
}
