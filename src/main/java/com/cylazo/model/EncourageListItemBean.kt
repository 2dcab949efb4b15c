/*
 * Holds one encourage-list entry deserialized from JSON by Gson, each annotated key mapped onto a
 * nullable property.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only data lacks a default, so Kotlin callers must pass it; unannotated showArrow and chao_intro
 * keep their property names as keys.
 */
data class EncourageListItemBean(
        @SerializedName("date")
        var date: Int? = null,
        @SerializedName("dateLabel")
        var dateLabel: String? = null,
        @SerializedName("finished")
        var finished: Int? = null,
        @SerializedName("grade")
        var grade: Int? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("today")
        var today: Int? = null,
        @SerializedName("data")
        var data: EncourageDiscoutBean?,
        var showArrow: Boolean = false,
        val chao_intro: ChaoIntro? = null
) : Serializable
