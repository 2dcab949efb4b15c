package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class Privacy(
    @b("content")
    var content: String?= null,
    @b("key_protocol")
    var key_protocol: String?= null,
    @b("key_privacy")
    var key_privacy: String?= null
): Serializable
