package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Each pb.b annotation names the snake_case key mapped onto the camelCase property. is_default
 * falls back to zero when absent, unlike the other fields, which stay null.
 */
data class UserEncourageMedalBean(
    @b("dynamic_icon")
    var dynamicIcon: String? = null,
    @b("ranking_icon")
    var rankingIcon: String? = null,
    @b("ranking_top_icon")
    var rankingTopIcon: String? = null,
    @b("grade")
    var grade: String? = null,
    @b("icon")
    var icon: String? = null,
    @b("name")
    var name: String? = null,
    @b("is_default")
    var is_default: Int? = 0,
) : Serializable
