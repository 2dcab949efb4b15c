/*
 * Gson model pairing a zip_url with its zip_ver string, both nullable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

data class LessonGuideZip(
    @JsonName("zip_url")
    var zip_url: String?=null,
    @JsonName("zip_ver")
    var zip_ver: String?=null
)
