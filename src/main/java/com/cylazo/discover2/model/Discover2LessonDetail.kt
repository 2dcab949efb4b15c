/*
 * Holds one lesson's detail as parsed by Gson, nesting a study config object and a list of
 * collections; annotated keys like task_id map to camelCase properties, while unannotated ones
 * such as lid match by their exact name.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object succeeds only if the nested Discover2StudyConfig and each
 * Discover2Collection are also Serializable; missing JSON keys, collections included, are left
 * null rather than empty.
 */
data class Discover2LessonDetail(
        var action:String?=null,
        var lid:Int?=null,
        @field:JsonName("task_id")
        var taskId:Int?=null,
        @field:JsonName("column_id")
        var columnId:Int?=null,
        @field:JsonName("column_name")
        var columnName:String?=null,
        var title:String?=null,
        var intro:String?=null,
        var difficulty:Int?=null,
        @field:JsonName("difficulty_name")
        var difficultyName:String?=null,
        var duration:Int?=null,
        @field:JsonName("duration_label")
        var durationLabel:String?=null,
        @field:JsonName("cover_image")
        var coverImage:String?=null,
        var strategy:Int?=null,
        @field:JsonName("free_end_at")
        var freeEndAt:Long?=null,
        var finished:Int?=null,
    @field:JsonName("last_coll_id")
    var lastCollId:Int?=null,
        @field:JsonName("study_config")
        var studyConfig:Discover2StudyConfig?=null,
        var collections:ArrayList<Discover2Collection>?=null
):Serializable
