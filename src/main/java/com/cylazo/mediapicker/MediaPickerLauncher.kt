/*
 * Declares the five picking and capture flows; none returns a value, so results arrive elsewhere.
 */
package com.cylazo.mediapicker

/**
 * 选图能力入口。
 */
interface MediaPickerLauncher {
    fun launchPickImage(request: MediaPickRequest)

    fun launchPickImageOrVideo()

    fun launchPickImages(maxCount: Int, request: MediaPickRequest)

    fun launchPickVideo()

    fun launchTakePhoto(request: MediaPickRequest)
}
