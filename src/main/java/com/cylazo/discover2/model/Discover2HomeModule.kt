/*
 * Holds one home module entry parsed from JSON by Gson, where the aliased SerializedName
 * annotation maps snake_case keys such as night_cover onto camelCase properties.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor and any key absent from
 * the JSON stays null.
 */
data class Discover2HomeModule(
        var id: Int? = null,
        var type: String? = null,
        var name: String? = null,
        var intro: String? = null,
        var cover: String? = null,
        @field:JsonName("night_cover")
        var nightCover: String? = null,
        @field:JsonName("background_image")
        var backgroundImage: String? = null,
        var action: String? = null,
        @field:JsonName("show_level")
        var showLevel: Int? = null,
        var toast: String? = null,
        var tips: String? = null
) : Serializable
