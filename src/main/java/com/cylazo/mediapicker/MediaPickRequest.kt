/*
 * Wraps the crop settings sent with each image pick launch.
 */
package com.cylazo.mediapicker

data class MediaPickRequest(
    val cropConfig:CropConfig = CropConfig()
)
