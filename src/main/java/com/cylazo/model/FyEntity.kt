/*
 * Holds one styled display entry read by Gson from snake_case JSON keys; every colour, image, text
 * and title field is an optional string.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * The night key nests a second FyEntity of the same shape, so one entry can carry an alternate set
 * of values; Serializable applies to the nested one too.
 */
data class FyEntity(
    @JsonName("type")
    var type: String? = null,
    @JsonName("background_color")
    var backgroundColor: String? = null,
    @JsonName("background_image")
    var backgroundImage: String? = null,
    @JsonName("content")
    var content: String? = null,
    @JsonName("image")
    var image: String? = null,
    @JsonName("text_color")
    var textColor: String? = null,
    @JsonName("text_bg_color")
    var textBgColor: String? = null,
    @JsonName("title")
    var title: String? = null,
    @JsonName("title_zh")
    var titleZh: String? = null,
    @JsonName("vip_background_image")
    var vipBackgroundImage: String? = null,
    @JsonName("night")
    var night: FyEntity? = null
) : Serializable {
}
