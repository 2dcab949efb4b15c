package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty strings rather than null; the SerializedName annotations give the serialized key
 * names.
 */
data class Cdn(
        @SerializedName("baseUrl")
        var baseUrl: String = "",
        @SerializedName("extras")
        var extras: String = "",
        @SerializedName("id")
        var id: String = "") : Serializable
