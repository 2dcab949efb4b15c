/*
 * Groups an optional list of card sets under a single stardust_id.
 */
package com.cylazo.model

import java.io.Serializable

data class CardStardustCardType(
    val stardust_id: String? = null,
    val items: ArrayList<CardSet>? = null,
) : Serializable
