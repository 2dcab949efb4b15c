/*
 * Parses stored JSON into objects and resolves the current user id for the discover sync stores.
 */
package app.discover.sync

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.util.AppSettings

object Discover2Support {

    fun parseJsonObject(raw: String): JsonObject? {
        // Blank text, bad JSON or a non-object such as an array all give null.
        if (raw.isBlank()) return null
        return try {
            (Gson().fromJson(raw, JsonElement::class.java) as? JsonObject)?.asJsonObject
        } catch (e: Exception) {
            null
        }
    }

    val GSON = Gson()

    fun currentUid(): String {
        // Load the cached uid from preferences on first use
        if (AppSettings.uid.isEmpty()) {
            AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "").orEmpty()
        }
        // An empty cached uid is reloaded from preferences on each call, and a blank result
        // becomes "visitor".
        return AppSettings.uid.ifBlank { "visitor" }
    }
}
