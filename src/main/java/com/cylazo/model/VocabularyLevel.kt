/*
 * Holds a level's id, label, colors and background image; every field defaults to null.
 */
package com.cylazo.model

data class VocabularyLevel(
        val color: String? = null,
        val background_image: String? = null,
        val button_color: String? = null,
        val level_id: String? = null,
        val level_label: String? = null
)
