/*
 * Holds a result object read through Gson, with snake_case keys mapped by the annotations. Every
 * field is nullable and defaults to null, so keys absent from the JSON stay null. Flags such as
 * finished and retryable are kept as Int values.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2SubmitResult(
    var success: Int? = null,
    @JsonName("task_id")
    var taskId: Int? = null,
    @JsonName("coll_id")
    var collId: Int? = null,
    var finished: Int? = null,
    @JsonName("finished_at")
    var finishedAt: Long? = null,
    var duration: Int? = null,
    var exp: Double? = null,
    var coin: Double? = null,
    @JsonName("reward_valid")
    var rewardValid: Int? = null,
    @JsonName("reward_reason")
    var rewardReason: String? = null,
    var retryable: Int? = null
) : Serializable
