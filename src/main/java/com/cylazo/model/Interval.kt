/*
 * Gson-mapped start and end integers, both nullable and left null when absent from the JSON.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Interval(
        @SerializedName("end")
        var end: Int? = null,
        @SerializedName("start")
        var start: Int? = null
):Serializable
