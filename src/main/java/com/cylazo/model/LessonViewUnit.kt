/*
 * Holds one lesson unit as Gson reads it from JSON, plus a helper that picks which lessons to
 * show. Every property is nullable and defaults to null, so any JSON key that is missing stays
 * null. getDefaultLesson reads list and collections.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Because it implements java.io.Serializable, serializing an instance works only if each non-null
 * nested object it holds is also Serializable.
 */
data class LessonViewUnit(
    @SerializedName("list")
    var list: LessonViewList? = null,
    @SerializedName("exp_params")
    var exp_params: ExpParams? = null,
    @SerializedName("textbook")
    var textbook: Int? = null,
    @SerializedName("free")
    var free: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("wrong_title")
    var wrong_title: LessonStart? = null,
    @SerializedName("chapter_id")
    var chapterId: Int? = null,
    @SerializedName("cache")
    var cache: LessonItemCache? = null,
    @SerializedName("data_ver")
    var dataVer: String? = null,
    @SerializedName("file_ver")
    var fileVer: String? = null,
    @SerializedName("unlock")
    var unlock: Int? = null,
    @SerializedName("children")
    var children: ArrayList<LessonStart>? = null,
    @SerializedName("collections")
    var collections: ArrayList<LessonStart>? = null,
    @SerializedName("cid")
    var cid: Int? = null,
    @SerializedName("isDownloading")
    var isDownloading: Boolean? = null,
    @SerializedName("isDownloaded")
    var isDownloaded: Boolean? = null,
    @SerializedName("data")
    var data: BaseLessonData? = null,

    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("durationLabel")
    var durationLabel: String? = null,
    @SerializedName("exp2")
    var exp2: String? = null,
    @SerializedName("intro")
    var intro: String? = null,
    @SerializedName("level")
    var level: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("lid")
    var lid: Int? = null,
    @SerializedName("num")
    var num: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("review")
    var review: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Serializable{

    // Collections from the list if present, else the unit's own, without "ai" lessons
    fun getDefaultLesson(): List<LessonStart>?{
        // The list's collections win even when empty: an empty list.collections returns an empty
        // result rather than falling back. The unit's own collections are used only when list or
        // its collections is null.
        val lessonItem = list?.collections ?: collections
        // Returns a new list and leaves the source unchanged; yields null when neither source
        // exists.
        return lessonItem?.filterNot {
            // The match is exact and case-sensitive, so types "video", "ai" and null keep "video"
            // and the null-typed item.
            it.type == "ai"
        }
    }
}
