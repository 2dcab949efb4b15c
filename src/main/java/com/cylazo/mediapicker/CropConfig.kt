/*
 * Holds selection and crop settings for a pick request; only enable can change after construction.
 */
package com.cylazo.mediapicker

data class CropConfig(
    val allowMultiple: Boolean = false,
    val maxSelectCount: Int = 9,
    var enable: Boolean = false,
    val aspectX: Float = 1f,
    val aspectY: Float = 1f,
    val maxWidth: Int = 1080,
    val maxHeight: Int = 1080,
    val circle: Boolean = false
)
