/*
 * Holds an activity entry mapped by Gson, where @JsonName aliases SerializedName; non-null fields
 * default to an empty string or zero width and height.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class HomeActivityDetail (

    @JsonName("id")
    var id: String = "",
    @JsonName("action")
    var action: String = "",
    @JsonName("actionName")
    var actionName: String? = null,
    @JsonName("height")
    var height: Int = 0,
    @JsonName("image")
    var image: String = "",
    @JsonName("width")
    var width: Int = 0

): Serializable
