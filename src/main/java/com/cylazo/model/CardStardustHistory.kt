/*
 * Records one history entry: the card's image, label, rarity and colour, a Long created_at and a
 * stardust_num amount.
 */
package com.cylazo.model

import java.io.Serializable

data class CardStardustHistory(
    val image: String? = null,
    val label: String? = null,
    val rarity_label: String? = null,
    val background_color: String? = null,
    val created_at: Long? = null,
    val stardust_num: Int ? = null
) : Serializable
