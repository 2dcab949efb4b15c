/*
 * Gson model for one guide sentence; absent JSON keys leave properties null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * time is read from a JSON array of integers.
 */
data class LessonGuideSentence(
    @JsonName("pinyin")
    var pinyin: String?=null,
    @JsonName("text")
    var text: String?=null,
    @JsonName("id")
    var id :String?=null,
    @JsonName("time")
    var time :List<Int>?=null,
    @JsonName("translation")
    var translation: Translation?=null
)
