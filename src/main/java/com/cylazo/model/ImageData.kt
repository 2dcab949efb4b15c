/*
 * Maps image JSON through Gson: the learnedImage key fills image, while svga, svga_json and
 * progressColor keep their names.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class ImageData(
    @SerializedName("learnedImage")
    var image:String?=null,
    @SerializedName("svga")
    var svga:String?=null,
    @SerializedName("svga_json")
    var svga_json:String?=null,
    @SerializedName("progressColor")
    var progressColor:String?=null
):Serializable
