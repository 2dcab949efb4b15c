/*
 * Describes one entry in the items list of VipDetailEvaluation, with each property read from the
 * JSON key of the same name and left nullable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields but study are Strings, so levels, amount and weeks stay as text, while study alone is
 * a nullable Int.
 */
data class VipDetailEvaluationItem (
        @SerializedName("uid")
        var uid: String? = null,

        @SerializedName("avatar")
        var avatar: String? = null,

        @SerializedName("currentLevel")
        var currentLevel: String? = null,

        @SerializedName("location")
        var location: String? = null,

        @SerializedName("amount")
        var amount: String? = null,

        @SerializedName("weeks")
        var weeks: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("startLevel")
        var startLevel: String? = null,

        @SerializedName("study")
        var study: Int? = null,

        @SerializedName("summary")
        var summary: String? = null,

        @SerializedName("translation")
        var translation: String? = null

) : Serializable
