package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class FollowUS(
        @b("title")
        var title: String = "",
        @b("icon")
        var icon: String = "",
        @b("action")
        var action: String = ""
) : Serializable
