package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both fields default to null; id is kept as a String, not a number.
 */
data class ReviewLevelModel(
    @b("id")
    var id: String? = null,
    @b("name")
    var name: String? = null
) : Serializable
