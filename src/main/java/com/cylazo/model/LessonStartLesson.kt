/*
 * Holds one lesson record as Gson reads it from JSON, with each property bound to an explicitly
 * named JSON key. Every property is nullable and defaults to null, so a key absent from the
 * payload stays null and callers must null-check. Serializable lets instances travel through Java
 * serialization.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LessonStartLesson(
        @field:SerializedName("duration")
        var duration: Int? = null,
        @field:SerializedName("data")
        var data: BaseLessonData? = null,
        @field:SerializedName("durationLabel")
        var durationLabel: String? = null,
        @field:SerializedName("exp")
        var exp: Int? = null,
        @field:SerializedName("extras")
        var extras: String? = null,
        @field:SerializedName("free")
        var free: Int? = null,
        @field:SerializedName("id")
        var id: Int? = null,
        @field:SerializedName("image")
        var image: String? = null,
        @field:SerializedName("intro")
        var intro: String? = null,
        @field:SerializedName("level")
        var level: Int? = null,
        @field:SerializedName("lid")
        var lid: Int? = null,
        @field:SerializedName("no")
        var no: Int? = null,
        @field:SerializedName("num")
        var num: Int? = null,
        @field:SerializedName("title")
        var title: String? = null,
        @field:SerializedName("type")
        var type: String? = null,
        @field:SerializedName("typeLabel")
        var typeLabel: String? = null)
    : Serializable{

}
