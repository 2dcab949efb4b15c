package com.cylazo.model

import pb.b
import java.io.Serializable

data class FollowUS(
        @b("title")
        var title: String = "",
        @b("icon")
        var icon: String = "",
        @b("action")
        var action: String = ""
) : Serializable
