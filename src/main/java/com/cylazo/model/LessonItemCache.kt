/*
 * Serializable Gson model; data_size and file_size keys map to camelCase dataSize and fileSize,
 * all defaulting to null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class LessonItemCache(
    @JsonName("data")
    var data: String?=null,
    @JsonName("data_size")
    var dataSize: Long?=null,
    @JsonName("file")
    var file: String?=null,
    @JsonName("file_size")
    var fileSize: Long?=null
):Serializable
