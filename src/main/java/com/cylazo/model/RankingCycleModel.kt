/*
 * Holds a ranking cycle's id plus its begin, end, expire and current time values, read from
 * snake_case JSON keys through Gson's SerializedName alias.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class RankingCycleModel(
        @JsonName("begin_at")
        var beginAt:Int? = null,
        @JsonName("end_at")
        var endAt:Int? = null,
        @JsonName("expire_at")
        var expireAt:Int? = null,
        @JsonName("id")
        var id:Int? = null,
        @JsonName("now_at")
        var nowAt:Int? = null
): Serializable
