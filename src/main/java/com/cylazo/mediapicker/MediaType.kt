/*
 * Separates image results from video results; multi-select results are always tagged IMAGE.
 */
package com.cylazo.mediapicker

/**
 * 选图类型。
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
