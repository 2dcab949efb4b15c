package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * preUser and user share RankingUserInfoModel; sort holds a nested model, not a plain number.
 */
data class RankingUserModel(
    @b("sort")
    var sort: RankingHomeDataModel? = null,

    @b("preUser")
    var preUser: RankingUserInfoModel? = null,

    @b("status")
    var status: Int? = null,

    @b("user")
    var user: RankingUserInfoModel? = null
) : Serializable
