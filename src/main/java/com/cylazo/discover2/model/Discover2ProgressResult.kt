package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class Discover2ProgressResult(
    var success: Int? = null,
    @b("task_id")
    var taskId: Int? = null,
    @b("coll_id")
    var collId: Int? = null,
) : Serializable
