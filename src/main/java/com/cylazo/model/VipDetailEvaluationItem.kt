package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a partial record still deserializes. Only study
 * is numeric; counts like amount and weeks arrive as strings and are not parsed here. Serializable
 * allows passing instances between screens.
 */
data class VipDetailEvaluationItem (
        @b("uid")
        var uid: String? = null,

        @b("avatar")
        var avatar: String? = null,

        @b("currentLevel")
        var currentLevel: String? = null,

        @b("location")
        var location: String? = null,

        @b("amount")
        var amount: String? = null,

        @b("weeks")
        var weeks: String? = null,

        @b("name")
        var name: String? = null,

        @b("startLevel")
        var startLevel: String? = null,

        @b("study")
        var study: Int? = null,

        @b("summary")
        var summary: String? = null,

        @b("translation")
        var translation: String? = null

) : Serializable
