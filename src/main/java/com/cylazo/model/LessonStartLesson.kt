package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class LessonStartLesson(
        @field:b("duration")
        var duration: Int? = null,
        @field:b("data")
        var data: BaseLessonData? = null,
        @field:b("durationLabel")
        var durationLabel: String? = null,
        @field:b("exp")
        var exp: Int? = null,
        @field:b("extras")
        var extras: String? = null,
        @field:b("free")
        var free: Int? = null,
        @field:b("id")
        var id: Int? = null,
        @field:b("image")
        var image: String? = null,
        @field:b("intro")
        var intro: String? = null,
        @field:b("level")
        var level: Int? = null,
        @field:b("lid")
        var lid: Int? = null,
        @field:b("no")
        var no: Int? = null,
        @field:b("num")
        var num: Int? = null,
        @field:b("title")
        var title: String? = null,
        @field:b("type")
        var type: String? = null,
        @field:b("typeLabel")
        var typeLabel: String? = null)
    : Serializable{

}
