/*
 * Holds nullable string values for a card's display resources, such as the border image, three
 * buttons, title colors, loop layers, popup and rarity label, each defaulting to null so that
 * partial data can build it.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Implements Serializable so an instance can pass through Java serialization. Every field is a
 * val, so changing one needs copy().
 */
data class CardResource(
    val appearance: String? = null,
    val border_image: String? = null,
    val button_left: String? = null,
    val button_middle: String? = null,
    val button_right: String? = null,
    val icon: String? = null,
    val title_color: String? = null,
    val title_background: String? = null,
    val pad_loop_bottom: String? = null,
    val loop_bottom: String? = null,
    val loop_top: String? = null,
    val popup: String? = null,
    val top_light: String? = null,
    val rarity_label: String? = null,
    val introduce_border_color: String? = null,
    val introduce_background_color: String? = null,
    val decompose_stardust: String? = null
) : Serializable
