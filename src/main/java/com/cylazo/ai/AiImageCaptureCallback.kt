/*
 * Receives the outcome of a CameraX capture: on success the saved file becomes the activity's
 * current photo and is displayed, while errors are only printed.
 */
package com.cylazo.ai

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class AiImageCaptureCallback(val activity: AiImageRecognitionActivity, val file: File) : ImageCapture.OnImageSavedCallback{
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.photoFile = file
        activity.showPhoto()
    }

    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()
    }
}
