/*
 * Holds one lesson record that Gson fills from JSON, with each property bound to its JSON key
 * through @SerializedName; it also implements Serializable, so it can be passed through Java
 * serialization.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null; note that the JSON key "data" fills imageData, not a property named data.
 */
data class ReviewLesson (
@SerializedName("chapter_id")
var chapterId: Int? = null,

@SerializedName("cid")
var cid: Int? = null,

@SerializedName("data")
var imageData: ImageData? = null,

@SerializedName("duration")
var duration: Int? = null,

@SerializedName("durationLabel")
var durationLabel: String? = null,

@SerializedName("intro")
var intro: String? = null,

@SerializedName("level")
var level: Int? = null,

@SerializedName("lft")
var lft: Int? = null,

@SerializedName("lid")
var lid: Int? = null,

@SerializedName("location")
var location: String? = null,

@SerializedName("num")
var num: Int? = null,

@SerializedName("rgt")
var rgt: Int? = null,

@SerializedName("root")
var root: Int? = null,

@SerializedName("strategy")
var strategy: Int? = null,

@SerializedName("title")
var title: String? = null,

@SerializedName("type")
var type: String? = null
) : Serializable
