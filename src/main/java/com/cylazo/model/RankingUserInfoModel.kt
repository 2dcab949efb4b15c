/*
 * Holds one user's ranking entry, parsed by Gson from the JSON keys named in each SerializedName
 * annotation, and Serializable so it can be passed whole.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null; exp is a String while points is an Int.
 */
data class RankingUserInfoModel(
    @SerializedName("exp")
    var exp: String? = null,

    @SerializedName("group_id")
    var groupId: Int? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("is_top")
    var isTop: Int? = null,

    @SerializedName("level_id")
    var levelId: Int? = null,  // 段位

    @SerializedName("points")
    var points: Int? = null,

    @SerializedName("uid")
    var uid: Int? = null,  // 用户id

    @SerializedName("level")
    var level: RankingLevelModel? = null,

    @SerializedName("user")
    var user: User? = null

) : Serializable
