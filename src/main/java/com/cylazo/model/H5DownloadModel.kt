package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializable so it can travel in an Intent or Bundle; annotations fix the serialized key names.
 */
data class H5DownloadModel(
    @c_2("id")
    var id: String = "",
    @c_2("version")
    var version: String = "",
    @c_2("desc")
    var desc: String = "",
    @c_2("zipUrl")
    var zipUrl: String = "",
    @c_2("path")
    var path: String = ""
): Serializable
