package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class WeiXinRequest(
    @b("appid")
    var appid: String = "",
    @b("noncestr")
    var noncestr: String = "",
    @b("package")
    var packageX: String = "",
    @b("partnerid")
    var partnerid: String = "",
    @b("prepayid")
    var prepayid: String = "",
    @b("sign")
    var sign: String = "",
    @b("timestamp")
    var timestamp: String = ""
): Serializable
