/*
 * Holds one submission (collection id, position id, total duration and a list of study records)
 * and turns it into an ordered map for a request body. The Gson names give collId and positionId
 * snake_case keys, matching the keys that toRequestMap writes.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2SubmitData(
    @JsonName("coll_id")
    var collId: Int = 0,
    @JsonName("position_id")
    var positionId: Int = 0,
    var duration: Int = 0,
    var records: ArrayList<Discover2StudyRecord> = arrayListOf()
) : Serializable {
    // Builds the request body, with missing record values sent as empty or zero
    fun toRequestMap(): Map<String, Any> {
        // linkedMapOf keeps keys in insertion order. Exp and coin are also clamped at zero, so an
        // exp of -2.5 is sent as 0.0, just as a null exp is.
        return linkedMapOf(
            "coll_id" to collId,
            "position_id" to positionId,
            "duration" to duration,
            "records" to records.map { item ->
                linkedMapOf(
                    "stJson" to (item.stJson ?: emptyMap<String, Any>()),
                    "score" to (item.score ?: 0),
                    "duration" to (item.duration ?: 0),
                    "created_at" to (item.createdAt ?: 0L),
                    "exp" to (item.exp ?: 0.0).coerceAtLeast(0.0),
                    "coin" to (item.coin ?: 0.0).coerceAtLeast(0.0)
                )
            }
        )
    }
}
