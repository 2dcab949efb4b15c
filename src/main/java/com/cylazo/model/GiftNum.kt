/*
 * Pairs an optional count, defaulting to 0, with an is_other flag.
 */
package com.cylazo.model

import java.io.Serializable

data class GiftNum(
    var num: Int? = 0,
    var is_other: Boolean = false
):Serializable
