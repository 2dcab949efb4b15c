/*
 * Holds seven strings that Gson maps to the JSON keys given in each annotation, all defaulting to
 * empty.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * packageX carries the key package, which is a Kotlin keyword.
 */
data class WeiXinRequest(
    @SerializedName("appid")
    var appid: String = "",
    @SerializedName("noncestr")
    var noncestr: String = "",
    @SerializedName("package")
    var packageX: String = "",
    @SerializedName("partnerid")
    var partnerid: String = "",
    @SerializedName("prepayid")
    var prepayid: String = "",
    @SerializedName("sign")
    var sign: String = "",
    @SerializedName("timestamp")
    var timestamp: String = ""
): Serializable
