package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing JSON key leaves null; exp arrives as a
 * string, not a number.
 */
data class RankingUserInfoModel(
    @b("exp")
    var exp: String? = null,

    @b("group_id")
    var groupId: Int? = null,

    @b("id")
    var id: Int? = null,

    @b("is_top")
    var isTop: Int? = null,

    @b("level_id")
    var levelId: Int? = null,  // 段位

    @b("points")
    var points: Int? = null,

    @b("uid")
    var uid: Int? = null,  // 用户id

    @b("level")
    var level: RankingLevelModel? = null,

    @b("user")
    var user: User? = null

) : Serializable
