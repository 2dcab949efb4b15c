/*
 * Holds an optional bottom banner and an optional list of card sets; either may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class CardSetModel(
    val bottom_banner: QuestBanner? = null,
    val items: ArrayList<CardSet>? = null,
) : Serializable
