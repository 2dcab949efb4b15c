/*
 * Holds the banner's action, icon, pad and regular images and title as read-only, nullable values.
 */
package com.cylazo.model

import java.io.Serializable

data class QuestBanner(
    val action: String? = null,
    val icon: String? = null,
    val pad_image: String? = null,
    val image: String? = null,
    val title: String? = null
): Serializable {}
