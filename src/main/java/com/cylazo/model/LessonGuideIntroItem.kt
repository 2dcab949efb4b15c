/*
 * Gson-mapped guide intro item whose four string fields use JSON keys matching their names and
 * default to null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class LessonGuideIntroItem(
    @SerializedName("icon")
    var icon:String? = null,
    @SerializedName("label")
    var label:String? = null,
    @SerializedName("color")
    var color:String? = null,
    @SerializedName("content")
    var content:String? = null
)
