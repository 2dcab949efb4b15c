package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class ShareData(
    @b("dialogTitle")
    var dialogTitle: String? = null,
    @b("audio")
    var audio: String? = null,
    @b("text")
    var text: String? = null,
    @b("content")
    var content: String? = null,
    @b("tips")
    var tips: String? = null,
    @b("qrcode")
    var qrcode: String? = null,
    @b("translation")
    var translation: Translation? = null,
    @b("link")
    var link: String? = null
): Serializable
