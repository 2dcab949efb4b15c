/*
 * Gson-mapped lesson guide entry: audio, icon, day and night pinyin images, text and its
 * translation.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class LessonGuideItem(
        @SerializedName("audio")
        var audio: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("pinyinImage")
        var pinyinImage: String? = null,
        @SerializedName("nightPinyinImage")
        var nightPinyinImage: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("translation")
        var translation: String? = null
)
