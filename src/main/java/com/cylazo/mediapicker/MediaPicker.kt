/*
 * Offers suspend calls that start a pick or capture through a launcher and then wait for the next
 * result. Each factory wires the launcher's result callback into a buffered channel exposed as a
 * flow, and every call reads that flow with first. Results are therefore handed out one per call,
 * in arrival order. Calls are meant to run one at a time, since concurrent ones share the same
 * channel and each gets whichever result arrives first.
 */
package com.cylazo.mediapicker

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

class MediaPicker(
    private val launcher: MediaPickerLauncher,
    private val resultFlow: Flow<MediaPickerResult>
) {
    companion object {
        fun from(activity: ComponentActivity): MediaPicker {
            // trySend never suspends; with a buffered channel, a result that arrives before anyone
            // waits stays queued for the next first call.
            val channel = Channel<MediaPickerResult>(Channel.BUFFERED)
            val launcher = MediaPickerInternal(activity, activity) { channel.trySend(it) }
            return MediaPicker(launcher, channel.receiveAsFlow())
        }

        fun from(fragment: Fragment): MediaPicker {
            // requireContext throws unless the fragment is attached, so this must be called from
            // an attached fragment.
            val context = fragment.requireContext()
            val channel = Channel<MediaPickerResult>(Channel.BUFFERED)
            val launcher = MediaPickerInternal(fragment, context) { channel.trySend(it) }
            return MediaPicker(launcher, channel.receiveAsFlow())
        }
    }

    suspend fun pickImage(
        cropConfig:CropConfig = CropConfig()
    ): MediaPickerResult {
        launcher.launchPickImage(MediaPickRequest(cropConfig = cropConfig))
        return resultFlow.first()
    }

    suspend fun pickImages(
        maxCount:Int,
        cropConfig:CropConfig = CropConfig(enable = false)
    ): MediaPickerResult {
        launcher.launchPickImages(maxCount, MediaPickRequest(cropConfig = cropConfig))
        return resultFlow.first()
    }

    suspend fun takePhoto(
        cropConfig:CropConfig = CropConfig()
    ): MediaPickerResult {
        launcher.launchTakePhoto(MediaPickRequest(cropConfig = cropConfig))
        return resultFlow.first()
    }

    suspend fun pickImageOrVideo(
        cropConfig:CropConfig = CropConfig()
    ): MediaPickerResult {
        launcher.launchPickImageOrVideo()
        return resultFlow.first()
    }

    suspend fun pickVideo(): MediaPickerResult {
        launcher.launchPickVideo()
        return resultFlow.first()
    }
}
