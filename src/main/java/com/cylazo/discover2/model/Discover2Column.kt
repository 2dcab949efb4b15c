/*
 * Serializable Gson model of a column that maps column_id and background_color; the click and
 * exposure handlers track only positive ids.
 */
package com.cylazo.discover2.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Discover2Column(
    @SerializedName("column_id")
    var columnId: Int? = null,
    var name: String? = null,
    var intro: String? = null,
    var icon: String? = null,
    @SerializedName("background_color")
    var backgroundColor: String? = null
) : Serializable
