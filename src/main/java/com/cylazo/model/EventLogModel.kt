/*
 * Serializable holder of one mutable name, which Gson maps to "name".
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EventLogModel(
    @SerializedName("name")
    var name: String = ""
) : Serializable
