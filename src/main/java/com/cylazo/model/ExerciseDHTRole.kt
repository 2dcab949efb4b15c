/*
 * One role entry, each field read from its SerializedName key and left null when that key is
 * missing.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExerciseDHTRole(
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("name_pinyin")
        var name_pinyin: String? = null,
        @SerializedName("role")
        var role: Int? = null
) : Serializable
