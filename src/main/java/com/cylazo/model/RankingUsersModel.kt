package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable
import java.util.ArrayList

/**
 * list defaults to an empty ArrayList, so readers never see null for it unless the parser writes
 * null.
 */
data class RankingUsersModel(
    @b("is_first")
    var isFirst: Int? = null,

    @b("list")
    var list: ArrayList<RankingUserInfoModel> = arrayListOf(),

    @b("sort")
    var sort: Int? = null,

    @b("status")
    var status: Int? = null

) : Serializable
