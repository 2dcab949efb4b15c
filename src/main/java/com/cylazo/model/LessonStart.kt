/*
 * Holds one lesson-start record that Gson maps from JSON, with each property bound to its JSON key
 * by the aliased SerializedName annotation. Every property is a mutable nullable var that defaults
 * to null, except practice_exp, which defaults to 0.0. The helper methods work out access and kind
 * from strategy, type and study, and treat null as a negative answer.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key comes from each annotation, not the Kotlin name, so renaming a property keeps the
 * wire key but changing an annotation string breaks the mapping. Java serialization of this class
 * needs every nested type here (ExpParams, LessonStartDetail, Condition, etc.) to be Serializable
 * too, or writing the object throws NotSerializableException.
 */
data class LessonStart(@JsonName("active") var active: Int? = null,
                       @JsonName("learned") var learned: Int? = null,
                       @JsonName("exp_params") var exp_params: ExpParams? = null,
                       @JsonName("strategy") var strategy: Int? = null,
                       @JsonName("try_position") var try_position: Int? = null,
                       @JsonName("app_ver") var appVer: String? = null,
                       @JsonName("content") var content: String? = null,
                       @JsonName("count") var count: Int? = null,
                       @JsonName("data_ver") var dataVer: String? = null,
                       @JsonName("detail") var detail: ArrayList<LessonStartDetail>? = null,
                       @JsonName("duration") var duration: Int? = null,
                       @JsonName("durationLabel") var durationLabel: String? = null,
                       @JsonName("location") var location: String? = null,
                       @JsonName("exp") var exp: Double? = null,
                       @JsonName("exp_total2") var exp_total2: Double? = null,
                       @JsonName("expx") var expx: Double? = null,
                       @JsonName("exr_count") var exrCount: Int? = null,
                       @JsonName("file_ver") var fileVer: String? = null,
                       @JsonName("file_ver_error") var fileVerError: String? = null,
                       @JsonName("finished") var finished: Int? = null,
                       @JsonName("is_new") var is_new: Int? = null,
                       @JsonName("remind") var remind: Int? = null,
                       @JsonName("id") var id: String? = null,
                       @JsonName("last_accuracy") var lastAccuracy: Int? = null,
                       @JsonName("lid") var lid: String? = null,
                       @JsonName("coll_id") var coll_id: String? = null,
                       @JsonName("tutor_id") var tutor_id: String? = null,
                       @JsonName("image") var image: String? = null,
                       @JsonName("lesson") var lesson: LessonStartLesson? = null,
                       @JsonName("study") var study: String? = null,
                       @JsonName("tips") var tips: String? = null,
                       @JsonName("tips_title") var tipsTitle: String? = null,
                       @JsonName("task_id") var taskId: Int? = null,
                       @JsonName("title") var title: String? = null,
                       @JsonName("label") var label: String? = null,
                       @JsonName("type") var type: String? = null,
                       @JsonName("icon") var icon: String? = null,
                       @JsonName("session_type") var session_type: String? = null,
                       @JsonName("practice_exp") var practice_exp: Double? = 0.0,
                       @JsonName("review_ver") var review_ver: Int? = null,
                       @JsonName("isLocalRecord") var isLocalRecord: Boolean? = null,
                       @JsonName("localPercent") var localPercent: Int? = null,
                       @JsonName("typeLabel") var typeLabel: String? = null,
                       @JsonName("undone") var undone: Int? = null,
                       @JsonName("unid") var unid: String? = null,
                       @JsonName("unlock") var unlock: Int? = null,
                       @JsonName("condition") var condition: List<Condition>? = null,
                       @JsonName("cache") var cache: LessonItemCache? = null,
                       @JsonName("continue_session") var continue_session: ContinueSession? = null,
                       @JsonName("kewen") var kewen: KewenEntity? = null,
                       @JsonName("forced_update_app") var forced_update_app: ForcedUpdateApp? = null
) : Serializable {

    // Returns true only for strategy 1 or 3. A null strategy fails both checks and gives false, so
    // strategy 3 is free but strategy 2 is not.
    fun isFree():Boolean {
        return (strategy != null && strategy == 1) || (strategy != null && strategy == 3)
    }

    // Extends isFree with strategy 2, so strategies 1, 2 and 3 count as open. Null, 0 or any other
    // value counts as closed.
    fun isOpen(): Boolean {
        return  isFree() || (strategy != null && strategy == 2)
    }

    // Either field alone is enough: type "review" with study "mistakes" returns true. Kotlin == on
    // nullable strings is null-safe and case-sensitive, so "Mistakes" or null does not match.
    fun isMistakes():Boolean {
        return type == "mistakes" || study == "mistakes"
    }

    // Returns id unchanged, including null, so callers must still handle a missing id.
    fun realId(): String? {
        return id
    }
}
