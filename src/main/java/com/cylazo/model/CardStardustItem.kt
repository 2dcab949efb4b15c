/*
 * Groups CardStardustCard entries under a type and label; items may be null rather than empty.
 */
package com.cylazo.model

import java.io.Serializable

data class CardStardustItem(
    val type: String? = null,
    val label: String? = null,
    val items: ArrayList<CardStardustCard>? = null,
) : Serializable
