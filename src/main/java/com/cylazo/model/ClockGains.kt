/*
 * Record of a coin count, a gained amount, an id and a type, mapped to JSON keys of the same names
 * and Java-serializable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ClockGains(
    @JsonName("coin")
    var coin: Int = 0,
    @JsonName("gained")
    var gained: Int = 0,
    @JsonName("id")
    var id: String = "",
    @JsonName("type")
    var type: String = ""
) : Serializable
