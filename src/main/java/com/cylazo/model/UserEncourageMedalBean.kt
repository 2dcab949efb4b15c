package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName annotation names the snake_case key mapped onto the camelCase property. is_default
 * falls back to zero when absent, unlike the other fields, which stay null.
 */
data class UserEncourageMedalBean(
    @SerializedName("dynamic_icon")
    var dynamicIcon: String? = null,
    @SerializedName("ranking_icon")
    var rankingIcon: String? = null,
    @SerializedName("ranking_top_icon")
    var rankingTopIcon: String? = null,
    @SerializedName("grade")
    var grade: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("is_default")
    var is_default: Int? = 0,
) : Serializable
