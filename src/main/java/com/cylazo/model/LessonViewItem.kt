/*
 * Holds one lesson record parsed from JSON by Gson. Each property is bound to the key named in its
 * annotation, which may differ from the Kotlin name (task_id becomes taskId). Every property is
 * nullable, so a key missing from the JSON leaves it null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable, the item can be written whole with Java serialization. appVer and keyGrammar
 * are typed Any?, so Gson fills them with whatever JSON shape arrives. Writing the item throws
 * NotSerializableException if such a value is not Serializable.
 */
data class LessonViewItem(
    @SerializedName("active")
    var active: Int?,
    @SerializedName("strategy")
    var strategy: Int?,
    @SerializedName("app_ver")
    var appVer: Any?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("count")
    var count: Int?,
    @SerializedName("data_ver")
    var dataVer: String?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("durationLabel")
    var durationLabel: String?,
    @SerializedName("exp")
    var exp: Double?,
    @SerializedName("exr_count")
    var exrCount: Int?,
    @SerializedName("file_ver")
    var fileVer: String?,
    @SerializedName("finished")
    var finished: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("key_grammar")
    var keyGrammar: Any?,
    @SerializedName("key_words")
    var keyWords: String?,
    @SerializedName("last_accuracy")
    var lastAccuracy: Int?,
    @SerializedName("lid")
    var lid: Int?,
    @SerializedName("no")
    var no: Int?,
    @SerializedName("study")
    var study: String?,
    @SerializedName("task_id")
    var taskId: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("undone")
    var undone: Int?,
    @SerializedName("unid")
    var unid: Int?,
    @SerializedName("unlock")
    var unlock: Int?
): Serializable
