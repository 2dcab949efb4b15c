package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/** The super ranking: the top learners, the learner's own row and place (0 when unranked) and how it changed. */
data class RankingTopUsersModel(
    @b("pre_sort")
    var preSort: Int? = null,
    @b("now_sort")
    var nowSort: Int? = null,
    var user: RankingUserInfoModel? = null,
    var diff: RankingDiffModel? = null,
    var list: ArrayList<RankingUserInfoModel> = arrayListOf()
) : Serializable
