package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments and a
 * key absent from the input leaves its field null. Serializable lets the whole unit, nested
 * lessons included, travel as one object.
 */
data class LessonViewUnit(
    @b("list")
    var list: LessonViewList? = null,
    @b("exp_params")
    var exp_params: ExpParams? = null,
    @b("textbook")
    var textbook: Int? = null,
    @b("free")
    var free: Int? = null,
    @b("image")
    var image: String? = null,
    @b("wrong_title")
    var wrong_title: LessonStart? = null,
    @b("chapter_id")
    var chapterId: Int? = null,
    @b("cache")
    var cache: LessonItemCache? = null,
    @b("data_ver")
    var dataVer: String? = null,
    @b("file_ver")
    var fileVer: String? = null,
    @b("unlock")
    var unlock: Int? = null,
    @b("children")
    var children: ArrayList<LessonStart>? = null,
    @b("collections")
    var collections: ArrayList<LessonStart>? = null,
    @b("cid")
    var cid: Int? = null,
    @b("isDownloading")
    var isDownloading: Boolean? = null,
    @b("isDownloaded")
    var isDownloaded: Boolean? = null,
    @b("data")
    var data: BaseLessonData? = null,

    @b("duration")
    var duration: Int? = null,
    @b("durationLabel")
    var durationLabel: String? = null,
    @b("exp2")
    var exp2: String? = null,
    @b("intro")
    var intro: String? = null,
    @b("level")
    var level: Int? = null,
    @b("id")
    var id: Int? = null,
    @b("lid")
    var lid: Int? = null,
    @b("num")
    var num: Int? = null,
    @b("title")
    var title: String? = null,
    @b("location")
    var location: String? = null,
    @b("review")
    var review: String? = null,
    @b("type")
    var type: String? = null,
    @b("is_selected")
    var isSelected: Boolean? = null
) : Serializable{

    // Collections from the list if present, else the unit's own, without "ai" lessons
    fun getDefaultLesson(): List<LessonStart>?{
        // Elvis only falls back when list or its collections is null; an empty collections list
        // from list is kept and yields an empty result.
        val lessonItem = list?.collections ?: collections
        // Returns null when neither source exists, and a new filtered list otherwise, leaving the
        // stored collections unchanged.
        return lessonItem?.filterNot {
            it.type == "ai"
        }
    }
}
