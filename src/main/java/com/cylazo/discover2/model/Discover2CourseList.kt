/*
 * Wraps a nullable list of courses and the bottom_text string as one Gson-mapped, Serializable
 * result.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

data class Discover2CourseList(
    var list: ArrayList<Discover2Course>? = null,
    @field:JsonName("bottom_text")
    var bottomText: String? = null
) : Serializable
