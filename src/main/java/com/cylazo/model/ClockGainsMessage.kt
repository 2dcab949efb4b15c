/*
 * Reply carrying a coin count, an error code and message text, mapped to JSON keys of the same
 * names.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

data class ClockGainsMessage(
    @JsonName("coin")
    var coin: Int = 0,
    @JsonName("error")
    var error: Int = 0,
    @JsonName("message")
    var message: String = ""
)
