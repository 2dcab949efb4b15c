/*
 * Groups the current user's ranking entry with preUser's entry, a sort object and a status code,
 * all parsed by Gson.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RankingUserModel(
    @SerializedName("sort")
    var sort: RankingHomeDataModel? = null,

    @SerializedName("preUser")
    var preUser: RankingUserInfoModel? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("user")
    var user: RankingUserInfoModel? = null
) : Serializable
