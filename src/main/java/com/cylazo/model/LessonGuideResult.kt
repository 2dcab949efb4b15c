/*
 * Gson target for one lesson guide item; each property stays null when its JSON key is missing.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

data class LessonGuideResult(
    @JsonName("pinyin")
    var pinyin: String?=null,
    @JsonName("svga")
    var svga: String?=null,
    @JsonName("image")
    var image: String?=null,
    @JsonName("nightImage")
    var nightImage: String?=null,
    @JsonName("text")
    var text: String?=null
)
