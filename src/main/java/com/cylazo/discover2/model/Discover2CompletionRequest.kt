/*
 * Gson-mapped, Serializable payload for one completion submission, in which only taskId and
 * finishedAt are written under snake_case keys.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep these non-null values.
 */
data class Discover2CompletionRequest(
    var uid: String = "",
    var lid: Int = 0,
    @field:JsonName("task_id")
    var taskId: Int = 0,
    var title: String = "",
    @field:JsonName("finished_at")
    var finishedAt: Long = 0L,
    var duration: Int = 0,
    var exp: Int = 0,
    var coin: Int = 0,
    var recordingCount: Int = 0,
    var practiceCount: Int = 0,
    var data: java.util.ArrayList<Discover2SubmitData> = java.util.ArrayList()
) : Serializable
