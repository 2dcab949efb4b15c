/*
 * Holds an id and name pair that Gson fills from the JSON keys of the same names.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewLevelModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable
