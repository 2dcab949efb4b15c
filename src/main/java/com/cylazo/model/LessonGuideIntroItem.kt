package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

data class LessonGuideIntroItem(
    @b("icon")
    var icon:String? = null,
    @b("label")
    var label:String? = null,
    @b("color")
    var color:String? = null,
    @b("content")
    var content:String? = null
)
