package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Every field is nullable with a null default, so a payload missing any key still builds; readers
 * must null-check each value.
 */
data class LessonGuideItem(
        @b("audio")
        var audio: String? = null,
        @b("icon")
        var icon: String? = null,
        @b("pinyinImage")
        var pinyinImage: String? = null,
        @b("nightPinyinImage")
        var nightPinyinImage: String? = null,
        @b("text")
        var text: String? = null,
        @b("translation")
        var translation: String? = null
)
