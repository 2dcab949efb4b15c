/*
 * Holds one lesson's state and its list of users as a mutable, nullable record that Gson fills
 * from JSON and that can go through Java serialization. Annotated properties read the JSON key
 * named in @SerializedName, so dataVer and fileVer come from data_ver and file_ver, while
 * unannotated ones use the property name itself under Gson's default naming.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a JSON object missing a key keeps the default here (count stays 0, last_accuracy stays -1),
 * while a key sent as explicit null overwrites it with null. Java serialization of an instance
 * fails with NotSerializableException if users or data is non-null and User or BaseLessonData is
 * not itself Serializable. Generated equals and hashCode cover all these var properties, so
 * changing one after adding the object to a hash-based collection changes its hash.
 */
data class BaseLesson(
        var tag: String? = "",
        var lesson: String? = "",
        var count: Int? = 0,
        var last_accuracy: Int? = -1,
        var last_result: Int? = 0,
        var goon: Int? = 0,
        var active: Int? = 0,
        var review: Int? = 0,
        var fast_review: Int? = 0,
        var usersMore: Boolean? = false,
        var usersPage: Int? = 1,
        var usersTotal: Int? = 0,

        var users: ArrayList<User>? = null,
        @SerializedName("data")
        var data: BaseLessonData? = null,
        @SerializedName("duration")
        var duration: Int? = null,
        @SerializedName("durationLabel")
        var durationLabel: String? = null,
        @SerializedName("exp")
        var exp: Int? = null,
        @SerializedName("exp2")
        var exp2: Int? = null,
        @SerializedName("extras")
        var extras: String? = null,
        @SerializedName("finished")
        var finished: Int? = null,
        @SerializedName("ai_finished")
        var ai_finished: Int? = null,
        @SerializedName("free")
        var free: Int? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("cover")
        var cover: String? = null,
        @SerializedName("intro")
        var intro: String? = null,
        @SerializedName("itemType")
        var itemType: String? = null,
        @SerializedName("action")
        var action: String? = null,
        @SerializedName("itemTypeMessage")
        var itemTypeMessage: String? = null,
        @SerializedName("level")
        var level: Int? = null,
        @SerializedName("lid")
        var lid: Int? = null,
        @SerializedName("no")
        var no: Int? = null,
        @SerializedName("num")
        var num: Int? = null,
        @SerializedName("progress")
        var progress: Int? = null,
        @SerializedName("textbook")
        var textbook: Int? = null,
        @SerializedName("tips")
        var tips: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("typeLabel")
        var typeLabel: String? = null,
        @SerializedName("unlock")
        var unlock: Int? = null,
        @SerializedName("strategy")
        var strategy: Int? = null,
        @SerializedName("star")
        var star: Int? = null,
        @SerializedName("data_ver")
        var dataVer: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("file_ver")
        var fileVer: String? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("userScore")
        var userScore: Int? = null,
        @SerializedName("userGrade")
        var userGrade: Int? = null,
        @SerializedName("userStatus")
        var userStatus: Int? = null,
        @SerializedName("subtitle")
        var subtitle: String? = null
) : Serializable
