package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable
import java.util.ArrayList

data class LessonNext(
    @b("type") var type: Int? = null,
    @b("skip") var skip: ArrayList<LessonNextSkip>? = null
) : Serializable
