package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable with a default, so a lesson can be built with no arguments and any key
 * absent from the payload stays null. The "data" key fills imageData. Serializable lets instances
 * travel in an Android Bundle or Intent.
 */
data class ReviewLesson (
@b("chapter_id")
var chapterId: Int? = null,

@b("cid")
var cid: Int? = null,

@b("data")
var imageData: ImageData? = null,

@b("duration")
var duration: Int? = null,

@b("durationLabel")
var durationLabel: String? = null,

@b("intro")
var intro: String? = null,

@b("level")
var level: Int? = null,

@b("lft")
var lft: Int? = null,

@b("lid")
var lid: Int? = null,

@b("location")
var location: String? = null,

@b("num")
var num: Int? = null,

@b("rgt")
var rgt: Int? = null,

@b("root")
var root: Int? = null,

@b("strategy")
var strategy: Int? = null,

@b("title")
var title: String? = null,

@b("type")
var type: String? = null
) : Serializable
