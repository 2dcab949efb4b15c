/*
 * Groups one lesson's display text, counts and nested content, such as collections, words and
 * sentences, into one object; every property is nullable and defaults to null, so it can be built
 * with no arguments.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization also writes the nested values, so their types must be Serializable too; role,
 * tutor and rpg_start cannot change after construction.
 */
data class DiscoverLessonView(
    var level: String? = null,
    var user_number: Int? = null,
    var star: Int? = null,
    var image: String? = null,
    var title: String? = null,
    var intro: String? = null,
    var type: String? = null,
    var label: String? = null,
    var location: String? = null,
    var durationLabel: String? = null,
    var data: DiscoverLessonData? = null,
    var collection: LessonStart? = null,
    var collections: ArrayList<LessonStart>? = null,
    var words: ArrayList<DiscoverWordSentence>? = null,
    var sentences: ArrayList<DiscoverWordSentence>? = null,
    val role: AiRole? = null,
    val tutor: LessonStart? = null,
    val rpg_start: TalkSessionScenes? = null,
) : Serializable
