package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/** The ranking's levels (zones) of the current cycle, and whether the top-users entry shows (1). */
data class RankingLevelsModel(
    @field:JsonName("cycle") var cycle: RankingCycleModel? = null,
    @field:JsonName("list") var list: MutableList<RankingLevelModel> = mutableListOf(),
    @field:JsonName("show_top") var showTop: Int? = null
) : Serializable
