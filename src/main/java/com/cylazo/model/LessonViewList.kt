/*
 * Holds one lesson entry read from JSON. Each property is mapped to its JSON key through the
 * SerializedName annotation, imported as JsonName. Every property is nullable and defaults to
 * null, so a missing key leaves null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use all these properties. The properties are mutable
 * vars, so changing one changes the hash. Java serialization of an instance also writes the
 * collections and data objects, so they must be serializable whenever they are non-null.
 */
data class LessonViewList (
    @JsonName("collections") var collections: ArrayList<LessonStart>? = null,
    @JsonName("duration") var duration: Int? = null,
    @JsonName("data") var data: BaseLessonData? = null,
    @JsonName("durationLabel") var durationLabel: String? = null,
    @JsonName("exp") var exp: String? = null,
    @JsonName("extras") var extras: String? = null,
    @JsonName("ver_icon") var ver_icon: String? = null,
    @JsonName("ver_icon_action") var ver_icon_action: String? = null,
    @JsonName("id") var id: Int? = null,
    @JsonName("free") var free: Int? = null,
    @JsonName("textbook") var textbook: Int? = null,
    @JsonName("image") var image: String? = null,
    @JsonName("intro") var intro: String? = null,
    @JsonName("level") var level: Int? = null,
    @JsonName("lid") var lid: Int? = null,
    @JsonName("no") var no: Int? = null,
    @JsonName("num") var num: Int? = null,
    @JsonName("tips") var tips: String? = null,
    @JsonName("title") var title: String? = null,
    @JsonName("type") var type: String? = null,
    @JsonName("typeLabel") var typeLabel: String? = null
): Serializable
