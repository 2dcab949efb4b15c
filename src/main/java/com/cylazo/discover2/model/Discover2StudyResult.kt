/*
 * Gson-mapped study result carrying task identifiers, totals and the list of attempts; every field
 * defaults to null.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2StudyResult(
    var type: String? = null,
    @JsonName("task_id")
    var taskId: Int? = null,
    @JsonName("coll_id")
    var collId: Int? = null,
    @JsonName("position_id")
    var positionId: Int? = null,
    var duration: Int? = null,
    @JsonName("entity_type")
    var entityType: String? = null,
    @JsonName("entity_id")
    var entityId: Int? = null,
    var records: ArrayList<Discover2StudyRecord>? = null,
    var score: Int? = null,
    var exp: Double? = null,
    var coin: Double? = null,
) : Serializable {
    /**
     * Takes the last element in list order, not by createdAt; null when records is null or empty.
     */
    fun latestRecord(): Discover2StudyRecord? = records?.lastOrNull()
}
