package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Fields default to empty strings rather than null; the b annotations give the serialized key
 * names.
 */
data class Cdn(
        @b("baseUrl")
        var baseUrl: String = "",
        @b("extras")
        var extras: String = "",
        @b("id")
        var id: String = "") : Serializable
