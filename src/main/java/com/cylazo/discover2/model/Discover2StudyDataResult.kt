/*
 * Gson-mapped holder for a study outcome: annotated fields bind snake_case JSON keys, and every
 * property defaults to null so missing keys stay null; it is Serializable.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2StudyDataResult(
    var success: Int? = null,
    @JsonName("task_id")
    var taskId: Int? = null,
    var duration: Int? = null,
    @JsonName("detail_id")
    var detailId: Int? = null,
    @JsonName("coll_id")
    var collId: Int? = null,
    @JsonName("position_id")
    var positionId: Int? = null,
    @JsonName("last_score")
    var lastScore: Int? = null,
    var exp: Double? = null,
    var coin: Double? = null,
) : Serializable
