/*
 * Like the diff model but with an image and a list of RankingKey entries, which defaults to an
 * empty list rather than null.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class RankingGuideModel(
        @JsonName("content")
        var content:String? = null,
        @JsonName("image")
        var image:String? = null,
        @JsonName("keys")
        var keys:ArrayList<RankingKey> = arrayListOf(),
        @JsonName("state")
        var state:String? = null
): Serializable
