/*
 * Holds a ranking change text, a state string and one RankingKey, each read from the matching JSON
 * key.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class RankingDiffModel(
        @JsonName("content")
        var content:String? = null,
        @JsonName("keys")
        var keys:RankingKey? = null,
        @JsonName("state")
        var state:String? = null
): Serializable
