/*
 * Read-only record; with no @SerializedName, Gson matches JSON keys to the property names as
 * written.
 */
package com.cylazo.model

import java.io.Serializable

data class Reward(
    val type: String? = null,
    val value: String? = null,
    val title: String? = null,
    val card: CardDetail?= null
): Serializable
