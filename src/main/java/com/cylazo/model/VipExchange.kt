/*
 * Maps coin, duration, id and title from JSON. Because every parameter has a default, absent keys
 * keep 0 or an empty string.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipExchange(
        @SerializedName("coin") var coin: Int = 0,
        @SerializedName("duration") var duration: Int = 0,
        @SerializedName("id") var id: String = "",
        @SerializedName("title") var title: String = ""
): Serializable
