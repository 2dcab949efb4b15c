/*
 * Serializable text with two key values; Gson's SerializedName maps content, key_protocol and
 * key_privacy to identical JSON names.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Privacy(
    @SerializedName("content")
    var content: String?= null,
    @SerializedName("key_protocol")
    var key_protocol: String?= null,
    @SerializedName("key_privacy")
    var key_privacy: String?= null
): Serializable
