/*
 * Groups a card set's metadata with its nested CardDetail and CardYear lists and a Translation.
 * Every field is nullable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Only user_card_num is a var, so it alone can be reassigned in place. The ArrayList contents can
 * still be changed.
 */
data class CardSet(
    val type_id: String? = null,
    val name: String? = null,
    val label: String? = null,
    val limited: String? = null,
    val image: String? = null,
    val prize_image: String? = null,
    val count: String? = null,
    val all_collected: Int? = null,
    val can_exchange: Int? = null,
    val card_num: Int? = null,
    var user_card_num: Int? = null,
    val cards: ArrayList<CardDetail>? = null,
    val card_year: ArrayList<CardYear>? = null,
    val translation: Translation? = null
): Serializable
