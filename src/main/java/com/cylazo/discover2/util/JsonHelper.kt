package com.cylazo.discover2.util

import com.google.gson.Gson
import com.google.gson.JsonElement

/** Raw JSON fields of the discover2 models (translations, evaluation results) as text. */
object JsonHelper {
    private val gson = Gson()

    /** The JSON text of [value]; null gives an empty text. */
    fun toJson(value: Any?): String = if (value == null) "" else gson.toJson(value)

    /** A translation's readable text: a JSON string as it stands, an object's "text", else its JSON. */
    fun toText(value: JsonElement?): String? = when {
        value == null || value.isJsonNull -> null
        value.isJsonPrimitive -> value.asString
        value.isJsonObject && value.asJsonObject.get("text")?.isJsonPrimitive == true -> value.asJsonObject.get("text").asString
        else -> gson.toJson(value)
    }

    /** Strict parsing: text that is not JSON fails instead of being read as a bare string. */
    fun <T> fromJson(cls: Class<T>, json: String): T = gson.getAdapter(cls).fromJson(json)
}
