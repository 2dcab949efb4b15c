/*
 * Gson maps the task_id and coll_id keys onto camelCase properties; absent keys stay null.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discover2ProgressResult(
    var success: Int? = null,
    @SerializedName("task_id")
    var taskId: Int? = null,
    @SerializedName("coll_id")
    var collId: Int? = null,
) : Serializable
