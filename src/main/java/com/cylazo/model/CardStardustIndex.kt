/*
 * Forms the outer layer: an alias, a stardust_num, and CardStardustItem groups that each hold
 * CardStardustCard entries.
 */
package com.cylazo.model

import java.io.Serializable

data class CardStardustIndex(
    val alias: String? = null,
    val stardust_num: Int? = null,
    val items: ArrayList<CardStardustItem>? = null,
) : Serializable
