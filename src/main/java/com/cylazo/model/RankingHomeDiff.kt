/*
 * Maps JSON into a list of content strings, an image string, RankingKey entries and a state
 * string.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * If the JSON lacks either list key, that list keeps its empty default rather than becoming null.
 */
data class RankingHomeDiff(
    @field:JsonName("content") var content: ArrayList<String> = arrayListOf(),
    @field:JsonName("image") var image: String? = null,
    @field:JsonName("keys") var keys: ArrayList<RankingKey> = arrayListOf(),
    @field:JsonName("state") var state: String? = null
) : Serializable
