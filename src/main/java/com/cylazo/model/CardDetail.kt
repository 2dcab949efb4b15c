/*
 * Read-only, Serializable record for one card, with text, image, label and count fields plus
 * nested CardResource, Translation and CardSet objects. Every field is nullable and defaults to
 * null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization also writes any non-null nested object, so it fails unless those types are
 * Serializable.
 */
data class CardDetail(
    val card_id: String? = null,
    val type_id: String? = null,
    val name: String? = null,
    val pinyin: String? = null,
    val image: String? = null,
    val desc: String? = null,
    val desc_pinyin: String? = null,
    val icon_label: String? = null,
    val share_url: String? = null,
    val rarity_label: String? = null,
    val rarity_file: CardResource? = null,
    val translation: Translation? = null,
    val have: Int? = null,
    val type: CardSet? = null
): Serializable
