package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The super ranking: the top learners, the learner's own row and place (0 when unranked) and how it changed. */
data class RankingTopUsersModel(
    @SerializedName("pre_sort")
    var preSort: Int? = null,
    @SerializedName("now_sort")
    var nowSort: Int? = null,
    var user: RankingUserInfoModel? = null,
    var diff: RankingDiffModel? = null,
    var list: ArrayList<RankingUserInfoModel> = arrayListOf()
) : Serializable
