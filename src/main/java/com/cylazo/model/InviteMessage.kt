package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field defaults to null, so a payload missing either key still builds an instance.
 */
data class InviteMessage(
        @b("content")
        var content: String? = null,
        @b("key")
        var key: String? = null
) : Serializable
