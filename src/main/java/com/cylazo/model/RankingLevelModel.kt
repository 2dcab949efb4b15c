/*
 * Maps one level record from JSON through Gson, binding snake_case keys such as rank_san_color and
 * large_image to camelCase properties. Only up, down, flat and top_level are typed Int, and every
 * other field, num included, is a String.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null.
 */
data class RankingLevelModel(
        @field:JsonName("down") var down: Int? = null,
        @field:JsonName("flat") var flat: Int? = null,
        @field:JsonName("id") var id: String? = null,
        @field:JsonName("large_image") var largeImage: String? = null,
        @field:JsonName("level") var level: String? = null,
        @field:JsonName("name") var name: String? = null,
        @field:JsonName("num") var num: String? = null,
        @field:JsonName("rank_color") var rankColor: String? = null,
        @field:JsonName("rank_image") var rankImage: String? = null,
        @field:JsonName("rank_san_color") var rankSanColor: String? = null,
        @field:JsonName("rank_san_image") var rankSanImage: String? = null,
        @field:JsonName("small_image") var smallImage: String? = null,
        @field:JsonName("grey_image") var greyImage: String? = null,
        @field:JsonName("animation_json") var animationJson: String? = null,
        @field:JsonName("reward_title") var rewardTitle: String? = null,
        @field:JsonName("reward_content") var rewardContent: String? = null,
        @field:JsonName("top_level") var topLevel: Int? = null,
        @field:JsonName("up") var up: Int? = null
) : Serializable
