/*
 * Tells whether a result came from the gallery picker or the camera.
 */
package com.cylazo.mediapicker

/**
 * 选图来源。
 */
enum class MediaSource {
    GALLERY,
    CAMERA
}
