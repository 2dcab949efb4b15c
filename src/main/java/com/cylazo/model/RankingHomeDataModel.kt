/*
 * Holds a Gson-mapped RankingHomeDiff from the diff key, plus the Int under diff_level stored as
 * diffPoints.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class RankingHomeDataModel(
    @field:JsonName("diff") var diff: RankingHomeDiff? = null,
    @field:JsonName("diff_level") var diffPoints: Int? = null
) : Serializable
