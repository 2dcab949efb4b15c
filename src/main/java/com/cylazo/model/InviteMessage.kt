/*
 * Holds an invite's content text and key, both nullable, mapped by Gson from the JSON fields
 * "content" and "key".
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InviteMessage(
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("key")
        var key: String? = null
) : Serializable
