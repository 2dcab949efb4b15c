/*
 * Maps one JSON object's color, key and type strings through Gson, and each one stays null when
 * its key is absent.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class RankingKey(
    @field:JsonName("color") var color: String? = null,
    @field:JsonName("key") var key: String? = null,
    @field:JsonName("type") var type: String? = null
) : Serializable
