/*
 * Describes a downloadable zip package by id, version, URL and path; SerializedName fixes each
 * JSON key, so renaming a property keeps the wire format.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class H5DownloadModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("version")
    var version: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("zipUrl")
    var zipUrl: String = "",
    @SerializedName("path")
    var path: String = ""
): Serializable
