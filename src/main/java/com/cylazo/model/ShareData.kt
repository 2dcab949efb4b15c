/*
 * Serializable share payload whose fields Gson maps from the JSON keys named in each
 * @SerializedName annotation.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves it null, and translation
 * holds a nested Translation object.
 */
data class ShareData(
    @SerializedName("dialogTitle")
    var dialogTitle: String? = null,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("tips")
    var tips: String? = null,
    @SerializedName("qrcode")
    var qrcode: String? = null,
    @SerializedName("translation")
    var translation: Translation? = null,
    @SerializedName("link")
    var link: String? = null
): Serializable
