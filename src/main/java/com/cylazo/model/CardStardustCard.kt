/*
 * Describes one card offer: its colours, rarity label, image, label, stardust price and two
 * integer flags.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every property defaults to null, so readers must treat missing values apart from zero, including
 * the two flags.
 */
data class CardStardustCard(
    val stardust_id: String? = null,
    val type: String? = null,
    val background_color: String? = null,
    val bottom_color: String? = null,
    val rarity_label: String? = null,
    val stardust_price: Int? = null,
    val image:String? = null,
    val label: String? = null,
    val all_collected: Int? = null,
    val can_exchange: Int? = null,
) : Serializable
