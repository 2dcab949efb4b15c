package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Missing keys fall back to zero or an empty string, never null; Serializable permits passing
 * between screens.
 */
data class VipExchange(
        @b("coin") var coin: Int = 0,
        @b("duration") var duration: Int = 0,
        @b("id") var id: String = "",
        @b("title") var title: String = ""
): Serializable
