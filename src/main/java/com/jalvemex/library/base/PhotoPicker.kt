package com.jalvemex.library.base

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cylazo.mediapicker.copyToCacheFile
import java.io.File

/**
 * Picks one picture for a screen that is not a BasePhotoActivity: [action] 0 from the gallery,
 * 1 with the camera (asking for the camera permission first). [callback] gets the local path of
 * the picture; a cancel calls nothing. Each launcher is registered on the activity's result
 * registry for this one pick and unregistered when it answers, so the pick may start at any time
 * (e.g. from a dialog's choice).
 */
fun ComponentActivity.openPhotoPicker(action: Int, callback: (String) -> Unit) {
    when (action) {
        0 -> pickGalleryPhoto(callback)
        1 -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takeCameraPhoto(callback)
            } else {
                lateinit var launcher: ActivityResultLauncher<String>
                launcher = activityResultRegistry.register(
                    "openPhotoPicker_permission_${System.nanoTime()}",
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    launcher.unregister()
                    if (granted) takeCameraPhoto(callback)
                }
                launcher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}

private fun ComponentActivity.pickGalleryPhoto(callback: (String) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<PickVisualMediaRequest>
    launcher = activityResultRegistry.register(
        "openPhotoPicker_gallery_${System.nanoTime()}",
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        launcher.unregister()
        if (uri != null) {
            callback(uri.copyToCacheFile(this).absolutePath)
        }
    }
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

private fun ComponentActivity.takeCameraPhoto(callback: (String) -> Unit) {
    val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
    // The same FileProvider authority as the media picker's camera.
    val uri = FileProvider.getUriForFile(this, "$packageName.fp.media.picker.v1", file)
    lateinit var launcher: ActivityResultLauncher<Uri>
    launcher = activityResultRegistry.register(
        "openPhotoPicker_camera_${System.nanoTime()}",
        ActivityResultContracts.TakePicture()
    ) { saved: Boolean ->
        launcher.unregister()
        if (saved && file.length() > 0L) {
            callback(file.absolutePath)
        }
    }
    launcher.launch(uri)
}
