package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Serializable entry of roles; all fields default to null when their key is absent.
 */
data class ExerciseDHTRole(
        @b("avatar")
        var avatar: String? = null,
        @b("name")
        var name: String? = null,
        @b("name_pinyin")
        var name_pinyin: String? = null,
        @b("role")
        var role: Int? = null
) : Serializable
