/*
 * Carries a list of ranking entries together with is_first, sort and status values, parsed by
 * Gson.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * When the list key is absent, list stays an empty ArrayList instead of null.
 */
data class RankingUsersModel(
    @SerializedName("is_first")
    var isFirst: Int? = null,

    @SerializedName("list")
    var list: ArrayList<RankingUserInfoModel> = arrayListOf(),

    @SerializedName("sort")
    var sort: Int? = null,

    @SerializedName("status")
    var status: Int? = null

) : Serializable
