package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

data class EncourageListItemBean(
        @b("date")
        var date: Int? = null,
        @b("dateLabel")
        var dateLabel: String? = null,
        @b("finished")
        var finished: Int? = null,
        @b("grade")
        var grade: Int? = null,
        @b("icon")
        var icon: String? = null,
        @b("id")
        var id: Int? = null,
        @b("today")
        var today: Int? = null,
        @b("data")
        var data: EncourageDiscoutBean?,
        var showArrow: Boolean = false,
        val chao_intro: ChaoIntro? = null
) : Serializable
