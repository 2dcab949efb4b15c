package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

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
        @b("data")
        var data: BaseLessonData? = null,
        @b("duration")
        var duration: Int? = null,
        @b("durationLabel")
        var durationLabel: String? = null,
        @b("exp")
        var exp: Int? = null,
        @b("exp2")
        var exp2: Int? = null,
        @b("extras")
        var extras: String? = null,
        @b("finished")
        var finished: Int? = null,
        @b("ai_finished")
        var ai_finished: Int? = null,
        @b("free")
        var free: Int? = null,
        @b("id")
        var id: Int? = null,
        @b("image")
        var image: String? = null,
        @b("cover")
        var cover: String? = null,
        @b("intro")
        var intro: String? = null,
        @b("itemType")
        var itemType: String? = null,
        @b("action")
        var action: String? = null,
        @b("itemTypeMessage")
        var itemTypeMessage: String? = null,
        @b("level")
        var level: Int? = null,
        @b("lid")
        var lid: Int? = null,
        @b("no")
        var no: Int? = null,
        @b("num")
        var num: Int? = null,
        @b("progress")
        var progress: Int? = null,
        @b("textbook")
        var textbook: Int? = null,
        @b("tips")
        var tips: String? = null,
        @b("title")
        var title: String? = null,
        @b("type")
        var type: String? = null,
        @b("typeLabel")
        var typeLabel: String? = null,
        @b("unlock")
        var unlock: Int? = null,
        @b("strategy")
        var strategy: Int? = null,
        @b("star")
        var star: Int? = null,
        @b("data_ver")
        var dataVer: String? = null,
        @b("description")
        var description: String? = null,
        @b("file_ver")
        var fileVer: String? = null,
        @b("location")
        var location: String? = null,
        @b("userScore")
        var userScore: Int? = null,
        @b("userGrade")
        var userGrade: Int? = null,
        @b("userStatus")
        var userStatus: Int? = null,
        @b("subtitle")
        var subtitle: String? = null
) : Serializable
